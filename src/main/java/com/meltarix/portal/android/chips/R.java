package com.meltarix.portal.android.chips;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int avatarPosition = 0x7f040054;
        public static final int chipBackground = 0x7f0400fe;
        public static final int chipDelete = 0x7f040101;
        public static final int chipFontSize = 0x7f040103;
        public static final int chipHeight = 0x7f040105;
        public static final int chipPadding = 0x7f04010d;
        public static final int disableDelete = 0x7f040211;
        public static final int imageSpanAlignment = 0x7f0402e7;
        public static final int invalidChipBackground = 0x7f0402f4;
        public static final int selectedChipBackgroundColor = 0x7f0404d5;
        public static final int selectedChipTextColor = 0x7f0404d6;
        public static final int unselectedChipBackgroundColor = 0x7f04060f;
        public static final int unselectedChipTextColor = 0x7f040610;

        private attr() {
        }
    }

    public static final class color {
        public static final int autocomplete_divider_color = 0x7f06003e;
        public static final int chip_avatar_color = 0x7f06006e;
        public static final int chip_background = 0x7f06006f;
        public static final int chip_background_invalid = 0x7f060070;
        public static final int chip_background_selected = 0x7f060071;
        public static final int chip_text = 0x7f060072;
        public static final int chips_dropdown_background_activated = 0x7f060073;
        public static final int chips_dropdown_background_pressed = 0x7f060074;
        public static final int chips_dropdown_text = 0x7f060075;
        public static final int chips_dropdown_text_activated = 0x7f060076;
        public static final int chips_dropdown_text_default = 0x7f060077;
        public static final int chips_dropdown_text_highlighted = 0x7f060078;

        private color() {
        }
    }

    public static final class dimen {
        public static final int chip_custom_divider_height = 0x7f070085;
        public static final int chip_dropdown_height = 0x7f070086;
        public static final int chip_height = 0x7f070087;
        public static final int chip_icon_margin_end = 0x7f070088;
        public static final int chip_padding = 0x7f070089;
        public static final int chip_padding_end = 0x7f07008a;
        public static final int chip_padding_horizontal = 0x7f07008b;
        public static final int chip_padding_start = 0x7f07008c;
        public static final int chip_secure_icon_padding = 0x7f07008d;
        public static final int chip_secure_icon_size = 0x7f07008e;
        public static final int chip_text_margin_right = 0x7f07008f;
        public static final int chip_text_size = 0x7f070090;
        public static final int chip_trusted_icon_height = 0x7f070091;
        public static final int chip_trusted_icon_padding = 0x7f070092;
        public static final int chip_trusted_icon_width = 0x7f070093;
        public static final int chip_vertical_padding = 0x7f070094;
        public static final int chip_wrapper_bottom_padding = 0x7f070095;
        public static final int chip_wrapper_end_padding = 0x7f070096;
        public static final int chip_wrapper_start_padding = 0x7f070097;
        public static final int chip_wrapper_top_padding = 0x7f070098;
        public static final int line_spacing_extra = 0x7f070135;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int chips_dropdown_background = 0x7f080133;
        public static final int ic_cancel_wht_24dp = 0x7f080280;
        public static final int ic_chip_avatar = 0x7f080283;
        public static final int ic_chip_pgp_list_chips = 0x7f080284;
        public static final int ic_contact_picture = 0x7f08028b;
        public static final int ic_trusted_icon = 0x7f0803eb;

        private drawable() {
        }
    }

    public static final class id {
        public static final int avatar = 0x7f0a009e;
        public static final int baseline = 0x7f0a00a9;
        public static final int bottom = 0x7f0a00b4;
        public static final int chip_autocomplete_bottom_divider = 0x7f0a012c;
        public static final int chip_autocomplete_top_divider = 0x7f0a012d;
        public static final int container = 0x7f0a018f;
        public static final int end = 0x7f0a028f;
        public static final int pgpIcon = 0x7f0a0525;
        public static final int start = 0x7f0a063a;
        public static final int text = 0x7f0a068c;
        public static final int text1 = 0x7f0a068d;
        public static final int trustedIcon = 0x7f0a06db;

        private id() {
        }
    }

    public static final class integer {
        public static final int chips_max_lines = 0x7f0b0006;

        private integer() {
        }
    }

    public static final class layout {
        public static final int chip_item = 0x7f0e004e;
        public static final int chips_autocomplete_recipient_dropdown_item = 0x7f0e004f;
        public static final int chips_recipient_dropdown_item = 0x7f0e0050;
        public static final int copy_chip_dialog_layout = 0x7f0e00c5;
        public static final int more_item = 0x7f0e014c;

        private layout() {
        }
    }

    public static final class string {
        public static final int accessbility_suggestion_dropdown_opened = 0x7f140036;
        public static final int action_label = 0x7f1400a7;
        public static final int copy_email = 0x7f1403fa;
        public static final int copy_number = 0x7f1403fb;
        public static final int dropdown_delete_button_desc = 0x7f14043e;
        public static final int more_string = 0x7f140634;
        public static final int unknown_contact = 0x7f1408af;

        private string() {
        }
    }

    public static final class style {
        public static final int ChipAutocompleteDividerStyle = 0x7f15012a;
        public static final int ChipAutocompleteWrapperStyle = 0x7f15012b;
        public static final int ChipDeleteIconBaseStyle = 0x7f15012c;
        public static final int ChipDeleteIconStyle = 0x7f15012d;
        public static final int ChipEndIconStyle = 0x7f15012e;
        public static final int ChipIconBaseStyle = 0x7f15012f;
        public static final int ChipStartIconStyle = 0x7f150130;
        public static final int ChipSubtitleStyle = 0x7f150131;
        public static final int ChipTextViewLayoutStyle = 0x7f150132;
        public static final int ChipTitleStyle = 0x7f150133;
        public static final int RecipientEditTextView = 0x7f1501ee;
        public static final int RecipientEditTextViewBase = 0x7f1501ef;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] RecipientEditTextView = {
                android.R.attr.fontFamily,
                R.attr.avatarPosition,
                R.attr.chipBackground,
                R.attr.chipDelete,
                R.attr.chipFontSize,
                R.attr.chipHeight,
                R.attr.chipPadding,
                R.attr.disableDelete,
                R.attr.imageSpanAlignment,
                R.attr.invalidChipBackground,
                R.attr.selectedChipBackgroundColor,
                R.attr.selectedChipTextColor,
                R.attr.unselectedChipBackgroundColor,
                R.attr.unselectedChipTextColor
        };
        public static final int RecipientEditTextView_android_fontFamily = 0;
        public static final int RecipientEditTextView_avatarPosition = 1;
        public static final int RecipientEditTextView_chipBackground = 2;
        public static final int RecipientEditTextView_chipDelete = 3;
        public static final int RecipientEditTextView_chipFontSize = 4;
        public static final int RecipientEditTextView_chipHeight = 5;
        public static final int RecipientEditTextView_chipPadding = 6;
        public static final int RecipientEditTextView_disableDelete = 7;
        public static final int RecipientEditTextView_imageSpanAlignment = 8;
        public static final int RecipientEditTextView_invalidChipBackground = 9;
        public static final int RecipientEditTextView_selectedChipBackgroundColor = 10;
        public static final int RecipientEditTextView_selectedChipTextColor = 11;
        public static final int RecipientEditTextView_unselectedChipBackgroundColor = 12;
        public static final int RecipientEditTextView_unselectedChipTextColor = 13;

        private styleable() {
        }
    }
}
