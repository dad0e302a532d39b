package com.branetra.View;

public class OverScrollFactory {

    /**
     * Create a new {@link com.branetra.View.PhotoView} overScroll calculator according to the selected mode
     * @param photoView The view to attach the overScroll handler to
     * @param mode The requested overScroll handling mode, currently only supports Glow or RubberBand
     * @return An instance of the selected mode's handler
     */
    static OverScrollInterface create(PhotoView photoView, OverScrollEnum mode) {
        OverScrollInterface osi;

        switch (mode) {
            case GLOW:
                osi = new GlowOverScroll(photoView);
                break;
            case RUBBER_BAND:
                // The rubber band needs no view: it only computes offsets and never draws.
                osi = new RubberBandOverScroll();
                break;
            // A mode without a case gives null. A null mode throws at the switch.
            default:
                osi = null;
                break;
        }

        return osi;
    }
}
