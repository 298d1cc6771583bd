package com.sellelor.blzb;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * The permission name starts with this class's package name.
     */
    public final static class permission {   
        public static final String JPUSH_MESSAGE="com.sellelor.blzb.permission.JPUSH_MESSAGE";
    }
}
