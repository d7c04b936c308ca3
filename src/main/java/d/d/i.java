/*
 * Holds a second table in the same form: static final int literals that javac copies into
 * referencing code, with values rising strictly in field order.
 */
package d.d;

/**
 * Only static constants, so the class works purely as a namespace for these numbers.
 */
public final class i {
    /**
     * Every value here exceeds the highest one in class h (2131558560 against 2131493052), so the
     * two tables never share a number.
     */
    public static final int EditTextStyle = 2131558560;
    /**
     * The five TextAppearance fields are consecutive, 2131558638 to 2131558642, but the next field
     * jumps to 2131558667.
     */
    public static final int TextAppearance_Compat_Notification = 2131558638;
    public static final int TextAppearance_Compat_Notification_Info = 2131558639;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131558640;
    public static final int TextAppearance_Compat_Notification_Time = 2131558641;
    public static final int TextAppearance_Compat_Notification_Title = 2131558642;
    public static final int Theme_Dialog_TTDownload = 2131558667;
    public static final int Theme_Dialog_TTDownloadOld = 2131558668;
    public static final int Theme_IAPTheme = 2131558669;
    public static final int Widget_Compat_NotificationActionContainer = 2131558749;
    public static final int Widget_Compat_NotificationActionText = 2131558750;
    public static final int Widget_Support_CoordinatorLayout = 2131558751;
    /**
     * From here to tt_widget_gifView each field is one above the last, 2131558772 through
     * 2131558783 for twelve fields.
     */
    public static final int quick_option_dialog = 2131558772;
    public static final int tt_Widget_ProgressBar_Horizontal = 2131558773;
    public static final int tt_back_view = 2131558774;
    public static final int tt_custom_dialog = 2131558775;
    public static final int tt_dislikeDialog = 2131558776;
    public static final int tt_dislikeDialogAnimation = 2131558777;
    public static final int tt_dislikeDialog_new = 2131558778;
    public static final int tt_full_screen = 2131558779;
    public static final int tt_privacy_dialogTheme = 2131558780;
    public static final int tt_ss_popup_toast_anim = 2131558781;
    public static final int tt_wg_insert_dialog = 2131558782;
    public static final int tt_widget_gifView = 2131558783;
}
