package cn.mibetia.supersdk.demo.land;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sylanex.etime";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "portTarget28";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.0";
    // Fields from product flavor: portTarget28
    public static final String FLAVOR_Orientation = "port";
    public static final String FLAVOR_TargetSdkVersion = "target28";
}
