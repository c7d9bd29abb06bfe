package com.valrebex.supertools;

public final class R$layout {
    public static final int activity_contact_us = 2130903040;
    public static final int activity_edit_image = 2130903041;
    public static final int activity_main = 2130903042;
    public static final int activity_preview = 2130903043;
    public static final int activity_select_tail = 2130903044;
    public static final int activity_send_image_moments = 2130903045;
    public static final int activity_send_text_moments = 2130903046;
    public static final int activity_setting = 2130903047;
    public static final int activity_spalsh = 2130903048;
    public static final int activity_title_layout = 2130903049;
    public static final int adapter_keylist = 2130903050;
    public static final int custom_dialog_layout = 2130903051;
    public static final int delete_pic_popwindow = 2130903052;
    public static final int dowload_notify_bar = 2130903053;
    public static final int layout_custom_notification = 2130903054;
    public static final int notification_view = 2130903055;
    public static final int select_pic_popwindow = 2130903056;
}
