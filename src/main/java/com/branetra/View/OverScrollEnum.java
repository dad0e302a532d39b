package com.branetra.View;

/**
 * The supported overScroll effects enum
 */
public enum OverScrollEnum {
    /**
     * Each value needs a case in OverScrollFactory.create, which returns null for any other.
     */
    GLOW, RUBBER_BAND;
}
