/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.mx.ralrotix.thuglife;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE="com.mx.ralrotix.thuglife.permission.C2D_MESSAGE";
    }
}
