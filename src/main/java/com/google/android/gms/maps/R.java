package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130903088;

        public static final int cameraBearing = 2130903170;

        public static final int cameraMaxZoomPreference = 2130903171;

        public static final int cameraMinZoomPreference = 2130903172;

        public static final int cameraTargetLat = 2130903173;

        public static final int cameraTargetLng = 2130903174;

        public static final int cameraTilt = 2130903175;

        public static final int cameraZoom = 2130903176;

        public static final int latLngBoundsNorthEastLatitude = 2130903560;

        public static final int latLngBoundsNorthEastLongitude = 2130903561;

        public static final int latLngBoundsSouthWestLatitude = 2130903562;

        public static final int latLngBoundsSouthWestLongitude = 2130903563;

        public static final int liteMode = 2130903656;

        public static final int mapType = 2130903674;

        public static final int uiCompass = 2130904082;

        public static final int uiMapToolbar = 2130904083;

        public static final int uiRotateGestures = 2130904084;

        public static final int uiScrollGestures = 2130904085;

        public static final int uiScrollGesturesDuringRotateOrZoom = 2130904086;

        public static final int uiTiltGestures = 2130904087;

        public static final int uiZoomControls = 2130904088;

        public static final int uiZoomGestures = 2130904089;

        public static final int useViewLifecycle = 2130904095;

        public static final int zOrderOnTop = 2130904128;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131296665;

        public static final int none = 2131296873;

        public static final int normal = 2131296874;

        public static final int satellite = 2131297113;

        public static final int terrain = 2131297209;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130903088, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903560, 2130903561, 2130903562, 2130903563, 2130903656, 2130903674, 2130904082, 2130904083, 2130904084, 2130904085, 2130904086, 2130904087, 2130904088, 2130904089, 2130904095, 2130904128};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;

        private styleable() {
        }
    }
}
