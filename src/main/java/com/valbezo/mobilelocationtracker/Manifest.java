/*
 * Holds one permission-name string constant, MAPS_RECEIVE.
 */
package com.valbezo.mobilelocationtracker;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.example.phone.permission.MAPS_RECEIVE";
    }
}
