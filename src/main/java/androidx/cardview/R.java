package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968769;
        public static final int cardCornerRadius = 2130968770;
        public static final int cardElevation = 2130968771;
        public static final int cardMaxElevation = 2130968773;
        public static final int cardPreventCornerOverlap = 2130968774;
        public static final int cardUseCompatPadding = 2130968775;
        public static final int cardViewStyle = 2130968776;
        public static final int contentPadding = 2130968922;
        public static final int contentPaddingBottom = 2130968923;
        public static final int contentPaddingLeft = 2130968925;
        public static final int contentPaddingRight = 2130968926;
        public static final int contentPaddingTop = 2130968928;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165972;
        public static final int cardview_default_elevation = 2131165973;
        public static final int cardview_default_radius = 2131165974;

        private dimen() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099735;
        public static final int cardview_light_background = 2131099736;
        public static final int cardview_shadow_end_color = 2131099737;
        public static final int cardview_shadow_start_color = 2131099738;

        private color() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2132017204;
        public static final int CardView = 2132017471;
        public static final int CardView_Dark = 2132017472;
        public static final int CardView_Light = 2132017473;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {16843071, 16843072, com.mivorio.dev540689.app544048.R.attr.cardBackgroundColor, com.mivorio.dev540689.app544048.R.attr.cardCornerRadius, com.mivorio.dev540689.app544048.R.attr.cardElevation, com.mivorio.dev540689.app544048.R.attr.cardMaxElevation, com.mivorio.dev540689.app544048.R.attr.cardPreventCornerOverlap, com.mivorio.dev540689.app544048.R.attr.cardUseCompatPadding, com.mivorio.dev540689.app544048.R.attr.contentPadding, com.mivorio.dev540689.app544048.R.attr.contentPaddingBottom, com.mivorio.dev540689.app544048.R.attr.contentPaddingLeft, com.mivorio.dev540689.app544048.R.attr.contentPaddingRight, com.mivorio.dev540689.app544048.R.attr.contentPaddingTop};

        private styleable() {
        }
    }
}
