package com.branetra.View;

public class OverPhotoFactory {

    /**
     * Create a new {@link com.branetra.View.PhotoView} overFlip calculator according to the selected mode
     * @param photoView The view to attach the overFlip handler to
     * @param mode The requested overFlip handling mode, currently only supports Glow or RubberBand
     * @return An instance of the selected mode's handler
     */
    static OverPhotoInterface create(PhotoView photoView, OverPhotoEnum mode) {
        OverPhotoInterface opi;

        switch (mode) {
            case GLOW:
                opi = new GlowOverPhoto(photoView);
                break;
            case RUBBER_BAND:
                opi = new RubberBandOverPhoto();
                break;
            default:
                opi = null;
                break;
        }

        return opi;
    }
}
