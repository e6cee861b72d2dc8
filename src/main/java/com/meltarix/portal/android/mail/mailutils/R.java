package com.meltarix.portal.android.mail.mailutils;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int composeAttachmentFileApkDrawable = 2130968979;
        public static final int composeAttachmentFileApkMiniDrawable = 2130968980;
        public static final int composeAttachmentFileAudioDrawable = 2130968981;
        public static final int composeAttachmentFileAudioMiniDrawable = 2130968982;
        public static final int composeAttachmentFileCalcDrawable = 2130968983;
        public static final int composeAttachmentFileCalcMiniDrawable = 2130968984;
        public static final int composeAttachmentFileDefaultDrawable = 2130968985;
        public static final int composeAttachmentFileDefaultMiniDrawable = 2130968986;
        public static final int composeAttachmentFileExeDrawable = 2130968987;
        public static final int composeAttachmentFileExeMiniDrawable = 2130968988;
        public static final int composeAttachmentFileHtmlDrawable = 2130968989;
        public static final int composeAttachmentFileHtmlMiniDrawable = 2130968990;
        public static final int composeAttachmentFileImageDrawable = 2130968991;
        public static final int composeAttachmentFileImageMiniDrawable = 2130968992;
        public static final int composeAttachmentFilePdfDrawable = 2130968993;
        public static final int composeAttachmentFilePdfMiniDrawable = 2130968994;
        public static final int composeAttachmentFilePptDrawable = 2130968995;
        public static final int composeAttachmentFilePptMiniDrawable = 2130968996;
        public static final int composeAttachmentFileTextDrawable = 2130968997;
        public static final int composeAttachmentFileTextMiniDrawable = 2130968998;
        public static final int composeAttachmentFileVideoDrawable = 2130968999;
        public static final int composeAttachmentFileVideoMiniDrawable = 2130969000;
        public static final int composeAttachmentFileZipDrawable = 2130969001;
        public static final int composeAttachmentFileZipMiniDrawable = 2130969002;

        private attr() {
        }

    }

    public static final class bool {
        public static final int ads_in_spam_and_trash = 2131034114;

        private bool() {
        }
    }

    public static final class color {
        public static final int swipe_refresh_background = 2131100577;

        private color() {
        }
    }

    public static final class string {
        public static final int compose_attachment_file_type_apk = 2131952522;
        public static final int compose_attachment_file_type_audio = 2131952523;
        public static final int compose_attachment_file_type_exe = 2131952524;
        public static final int compose_attachment_file_type_html = 2131952525;
        public static final int compose_attachment_file_type_image = 2131952526;
        public static final int compose_attachment_file_type_pdf = 2131952527;
        public static final int compose_attachment_file_type_ppt = 2131952528;
        public static final int compose_attachment_file_type_spreadsheet = 2131952529;
        public static final int compose_attachment_file_type_text = 2131952530;
        public static final int compose_attachment_file_type_unknown = 2131952531;
        public static final int compose_attachment_file_type_video = 2131952532;
        public static final int compose_attachment_file_type_zip = 2131952533;
        public static final int xuiapp = 2131953860;

        private string() {
        }
    }
}
