/*
 * Holds one permission name, prefixed with the app's package, as a compile-time constant.
 */
package com.talrino.calculofv;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.talrino.calculofv.permission.C2D_MESSAGE";
    }
}
