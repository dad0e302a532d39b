package com.branetra.View;

/**
 * The supported overPhoto effects enum
 */
public enum OverPhotoEnum {
    GLOW, RUBBER_BAND;
}
