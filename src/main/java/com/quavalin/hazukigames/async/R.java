package com.quavalin.hazukigames.async;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int anim_rotate=0x7f040006;
        public static final int anim_slide_in_left=0x7f040007;
        public static final int anim_slide_in_right=0x7f040008;
        public static final int anim_slide_out_left=0x7f040009;
        public static final int anim_slide_out_right=0x7f04000a;
        public static final int cycle_7=0x7f04000b;
        public static final int down_from_top=0x7f04000c;
        public static final int move_left_in_activity=0x7f04000d;
        public static final int move_left_out_activity=0x7f04000e;
        public static final int move_right_in_activity=0x7f04000f;
        public static final int move_right_out_activity=0x7f040010;
        public static final int shake_anim=0x7f040013;
        public static final int slide_ltr=0x7f040014;
        public static final int slide_rtl=0x7f040015;
        public static final int up_from_bottom=0x7f040016;
    }
    public static final class array {
        public static final int androidcolors=0x7f0c0001;
        public static final int av_colors=0x7f0c0000;
        public static final int textColors=0x7f0c0002;
    }
    public static final class attr {
        public static final int animDuration=0x7f010029;
        public static final int av_background_color=0x7f010031;
        public static final int av_bubble_size=0x7f01002e;
        public static final int av_footer_height=0x7f01002d;
        public static final int av_layers_count=0x7f010030;
        public static final int av_randomize_bubble_size=0x7f01002f;
        public static final int av_wave_height=0x7f01002c;
        /**  The colors of each wave (top wave first) 
         *         from top to bottom. 
         *      
         */
        public static final int av_waves_colors=0x7f01002b;
        /**  The count of waves. 
         *         Use the value "3" to draw 3 waves.
         *      
         */
        public static final int av_waves_count=0x7f01002a;
        /**  The color of the CircleButton border ring. 
         *         Use a color value in form of 0xAARRGGBB.
         *      
         */
        public static final int cb_color=0x7f010026;
        /**  The width of the CircleButton touch ring. 
         *         Use a dimension value, suffixed by "dip". 
         *      
         */
        public static final int cb_pressedRingWidth=0x7f010027;
        /**  Color of the ball 
         *          
         */
        public static final int cradle_ball_color=0x7f01003f;
        public static final int foregroundColor=0x7f010028;
        public static final int loading_color=0x7f01003c;
        public static final int loading_speed=0x7f01003e;
        public static final int loading_width=0x7f01003b;
        public static final int matProg_barColor=0x7f010041;
        public static final int matProg_barSpinCycleTime=0x7f010045;
        public static final int matProg_barWidth=0x7f010048;
        public static final int matProg_circleRadius=0x7f010046;
        public static final int matProg_fillRadius=0x7f010047;
        public static final int matProg_linearProgress=0x7f010049;
        public static final int matProg_progressIndeterminate=0x7f010040;
        public static final int matProg_rimColor=0x7f010042;
        public static final int matProg_rimWidth=0x7f010043;
        public static final int matProg_spinSpeed=0x7f010044;
        /**  The color of the RippleBackground ripple. 
         *         Use a color value in form of 0xAARRGGBB.
         *      
         */
        public static final int rb_color=0x7f010032;
        /**  The stroke width of the RippleBackground ripple. 
         *         Use a dimension value, suffixed by "dip".
         *      
         */
        public static final int rb_strokeWidth=0x7f010033;
        /**  The maximum radius of the RippleBackground ripple. 
         *         Use a dimension value, suffixed by "dip".
         *      
         */
        public static final int rb_radius=0x7f010034;
        /**  The animation duration of one ripple. 
         *         Use a positive integer value.
         *      
         */
        public static final int rb_duration=0x7f010035;
        /**  The amount of concurrent ripple's. 
         *         Use a positive integer value.
         *      
         */
        public static final int rb_rippleAmount=0x7f010036;
        /**  The scale factor the ripple's get scaled up. 
         *         Use a positive integer value.
         *      
         */
        public static final int rb_scale=0x7f010037;
        /**  The type of the RippleBackground ripple. 
         *         Use a positive integer value.
         *      
         */
        public static final int rb_type=0x7f010038;
        public static final int shape=0x7f010039;
        public static final int svg_raw_resource=0x7f01003a;
        public static final int shadow_position=0x7f01003d;
    }
    public static final class color {
        public static final int apple_yellow=0x7f0a0025;
        public static final int book_loading_background=0x7f0a0022;
        public static final int card_background=0x7f0a0017;
        public static final int card_shadow=0x7f0a0018;
        public static final int colorAccent=0x7f0a00ca;
        public static final int colorPrimary=0x7f0a00c8;
        public static final int colorPrimaryDark=0x7f0a00c9;
        public static final int counter_text_bg=0x7f0a002b;
        public static final int counter_text_color=0x7f0a002c;
        public static final int darkblue=0x7f0a00c3;
        public static final int darkgreen=0x7f0a00c5;
        public static final int darkorange=0x7f0a00c6;
        public static final int darkpurple=0x7f0a00c4;
        public static final int darkred=0x7f0a00c7;
        public static final int green=0x7f0a00c0;
        public static final int list_background=0x7f0a0028;
        public static final int list_background_pressed=0x7f0a0029;
        public static final int list_divider=0x7f0a002a;
        public static final int list_item_title=0x7f0a0027;
        public static final int moov_color=0x7f0a0026;
        public static final int orange=0x7f0a00c1;
        public static final int purple=0x7f0a00bf;
        public static final int red=0x7f0a00c2;
        public static final int window_background=0x7f0a001a;
        public static final int av_color1=0x7f0a001c;
        public static final int av_color2=0x7f0a001d;
        public static final int av_color3=0x7f0a001e;
        public static final int av_color4=0x7f0a001f;
        public static final int av_color_bg=0x7f0a0020;
        public static final int black_de=0x7f0a001b;
        public static final int rippelColor=0x7f0a0021;
        public static final int book_loading_book=0x7f0a0023;
        public static final int book_loading_page=0x7f0a0024;
        public static final int blue_one=0x7f0a0030;
        public static final int appgen_color=0x7f0a002d;
        public static final int finea_gray=0x7f0a002e;
        public static final int lite_blue=0x7f0a0019;
        public static final int finea_yellow=0x7f0a002f;
        public static final int Ajman=0x7f0a00bd;
        public static final int AliceBlue=0x7f0a005d;
        public static final int AntiqueWhite=0x7f0a0053;
        public static final int Aqua=0x7f0a00ad;
        public static final int Aquamarine=0x7f0a0092;
        public static final int Azure=0x7f0a005b;
        public static final int Beige=0x7f0a0058;
        public static final int Bisque=0x7f0a003e;
        public static final int BlanchedAlmond=0x7f0a003c;
        public static final int Blue=0x7f0a00b8;
        public static final int BlueViolet=0x7f0a008b;
        public static final int Brown=0x7f0a007f;
        public static final int BurlyWood=0x7f0a0065;
        public static final int CadetBlue=0x7f0a009d;
        public static final int Chartreuse=0x7f0a0093;
        public static final int Chocolate=0x7f0a006f;
        public static final int Coral=0x7f0a0048;
        public static final int CornflowerBlue=0x7f0a009c;
        public static final int Cornsilk=0x7f0a0038;
        public static final int Crimson=0x7f0a0068;
        public static final int Cyan=0x7f0a00ae;
        public static final int DarkBlue=0x7f0a00ba;
        public static final int DarkCyan=0x7f0a00b4;
        public static final int DarkGoldenrod=0x7f0a0077;
        public static final int DarkGray=0x7f0a007e;
        public static final int DarkGreen=0x7f0a00b7;
        public static final int DarkKhaki=0x7f0a0074;
        public static final int DarkMagenta=0x7f0a0089;
        public static final int DarkOliveGreen=0x7f0a009e;
        public static final int DarkOrange=0x7f0a0047;
        public static final int DarkOrchid=0x7f0a0082;
        public static final int DarkRed=0x7f0a008a;
        public static final int DarkSalmon=0x7f0a0062;
        public static final int DarkSeaGreen=0x7f0a0087;
        public static final int DarkSlateBlue=0x7f0a00a1;
        public static final int DarkSlateGray=0x7f0a00a7;
        public static final int DarkTurquoise=0x7f0a00b2;
        public static final int DarkViolet=0x7f0a0084;
        public static final int DeepPink=0x7f0a004c;
        public static final int DeepSkyBlue=0x7f0a00b3;
        public static final int DimGray=0x7f0a009a;
        public static final int DodgerBlue=0x7f0a00ab;
        public static final int FireBrick=0x7f0a0078;
        public static final int FloralWhite=0x7f0a0036;
        public static final int ForestGreen=0x7f0a00a9;
        public static final int Fuchsia=0x7f0a004d;
        public static final int Gainsboro=0x7f0a0067;
        public static final int GhostWhite=0x7f0a0055;
        public static final int Gold=0x7f0a0042;
        public static final int Goldenrod=0x7f0a006a;
        public static final int Gray=0x7f0a008e;
        public static final int Green=0x7f0a00b6;
        public static final int GreenYellow=0x7f0a007c;
        public static final int Honeydew=0x7f0a005c;
        public static final int HotPink=0x7f0a0049;
        public static final int IndianRed=0x7f0a0071;
        public static final int Indigo=0x7f0a009f;
        public static final int Ivory=0x7f0a0032;
        public static final int Khaki=0x7f0a005e;
        public static final int Lavender=0x7f0a0063;
        public static final int LavenderBlush=0x7f0a003a;
        public static final int LawnGreen=0x7f0a0094;
        public static final int LemonChiffon=0x7f0a0037;
        public static final int LightBlue=0x7f0a007d;
        public static final int LightCoral=0x7f0a005f;
        public static final int LightCyan=0x7f0a0064;
        public static final int LightGoldenrodYellow=0x7f0a0051;
        public static final int LightGreen=0x7f0a0086;
        public static final int LightGrey=0x7f0a006d;
        public static final int LightPink=0x7f0a0044;
        public static final int LightSalmon=0x7f0a0046;
        public static final int LightSeaGreen=0x7f0a00aa;
        public static final int LightSkyBlue=0x7f0a008c;
        public static final int LightSlateGray=0x7f0a0096;
        public static final int LightSteelBlue=0x7f0a007a;
        public static final int LightYellow=0x7f0a0033;
        public static final int Lime=0x7f0a00b0;
        public static final int LimeGreen=0x7f0a00a6;
        public static final int Linen=0x7f0a0052;
        public static final int Magenta=0x7f0a004e;
        public static final int Maroon=0x7f0a0091;
        public static final int MediumAquamarine=0x7f0a009b;
        public static final int MediumBlue=0x7f0a00b9;
        public static final int MediumOrchid=0x7f0a0076;
        public static final int MediumPurple=0x7f0a0085;
        public static final int MediumSeaGreen=0x7f0a00a5;
        public static final int MediumSlateBlue=0x7f0a0095;
        public static final int MediumSpringGreen=0x7f0a00b1;
        public static final int MediumTurquoise=0x7f0a00a0;
        public static final int MediumVioletRed=0x7f0a0072;
        public static final int MidnightBlue=0x7f0a00ac;
        public static final int MintCream=0x7f0a0056;
        public static final int MistyRose=0x7f0a003d;
        public static final int Moccasin=0x7f0a003f;
        public static final int NavajoWhite=0x7f0a0040;
        public static final int Navy=0x7f0a00bb;
        public static final int OldLace=0x7f0a0050;
        public static final int Olive=0x7f0a008f;
        public static final int OliveDrab=0x7f0a0098;
        public static final int Orange=0x7f0a0045;
        public static final int OrangeRed=0x7f0a004b;
        public static final int Orchid=0x7f0a006b;
        public static final int PaleGoldenrod=0x7f0a0060;
        public static final int PaleGreen=0x7f0a0083;
        public static final int PaleTurquoise=0x7f0a007b;
        public static final int PaleVioletRed=0x7f0a0069;
        public static final int PapayaWhip=0x7f0a003b;
        public static final int PeachPuff=0x7f0a0041;
        public static final int Peru=0x7f0a0070;
        public static final int Pink=0x7f0a0043;
        public static final int Plum=0x7f0a0066;
        public static final int PowderBlue=0x7f0a0079;
        public static final int Purple=0x7f0a0090;
        public static final int Red=0x7f0a004f;
        public static final int RosyBrown=0x7f0a0075;
        public static final int RoyalBlue=0x7f0a00a3;
        public static final int SaddleBrown=0x7f0a0088;
        public static final int Salmon=0x7f0a0054;
        public static final int SandyBrown=0x7f0a005a;
        public static final int SeaGreen=0x7f0a00a8;
        public static final int Seashell=0x7f0a0039;
        public static final int Sienna=0x7f0a0080;
        public static final int Silver=0x7f0a0073;
        public static final int SkyBlue=0x7f0a008d;
        public static final int SlateBlue=0x7f0a0099;
        public static final int SlateGray=0x7f0a0097;
        public static final int Snow=0x7f0a0035;
        public static final int SpringGreen=0x7f0a00af;
        public static final int SteelBlue=0x7f0a00a2;
        public static final int Tan=0x7f0a006e;
        public static final int Teal=0x7f0a00b5;
        public static final int Thistle=0x7f0a006c;
        public static final int Tomato=0x7f0a004a;
        public static final int Turquoise=0x7f0a00a4;
        public static final int Violet=0x7f0a0061;
        public static final int Wheat=0x7f0a0059;
        public static final int White=0x7f0a0031;
        public static final int WhiteSmoke=0x7f0a0057;
        public static final int Yellow=0x7f0a0034;
        public static final int YellowGreen=0x7f0a0081;
        public static final int blue=0x7f0a00be;
        public static final int Black=0x7f0a00bc;
    }
    public static final class dimen {
        public static final int action_button_height=0x7f0d0002;
        public static final int action_button_min_width=0x7f0d0004;
        public static final int action_button_padding_horizontal=0x7f0d0005;
        public static final int action_button_text_size=0x7f0d0003;
        public static final int activity_horizontal_margin=0x7f0d0000;
        public static final int activity_vertical_margin=0x7f0d0001;
        public static final int rippleRadius=0x7f0d0007;
        public static final int rippleStrokeWidth=0x7f0d0006;
        public static final int book_border=0x7f0d0008;
        public static final int page_border=0x7f0d0009;
        public static final int book_padding=0x7f0d000a;
    }
    public static final class drawable {
        public static final int bg_button_normal=0x7f020057;
        public static final int bg_button_pressed=0x7f020058;
        public static final int button=0x7f020059;
        public static final int ic_launcher=0x7f02007a;
        public static final int ic_loading=0x7f02007b;
        public static final int material_card=0x7f020089;
        public static final int material_dialog_window=0x7f02008a;
    }
    public static final class id {
        public static final int title=0x7f090048;
        public static final int fillRipple=0x7f090020;
        public static final int strokeRipple=0x7f090021;
        public static final int circle=0x7f090022;
        public static final int rectangle=0x7f090023;
        public static final int svg=0x7f090024;
        public static final int ball_one=0x7f09007a;
        public static final int ball_two=0x7f09007b;
        public static final int ball_three=0x7f09007c;
        public static final int ball_four=0x7f09007d;
        public static final int ball_five=0x7f09007e;
        public static final int music_bar1=0x7f09007f;
        public static final int music_bar2=0x7f090080;
        public static final int music_bar3=0x7f090081;
        public static final int contentView=0x7f09006e;
        public static final int message_content_root=0x7f09006f;
        public static final int message_content_view=0x7f090070;
        public static final int material_background=0x7f09006d;
        public static final int buttonLayout=0x7f090072;
        public static final int message=0x7f090071;
        public static final int btn_n=0x7f090073;
        public static final int btn_p=0x7f090074;
    }
    public static final class layout {
        public static final int book_loading=0x7f03001d;
        public static final int layout_material_dialog=0x7f03001e;
        public static final int newton_cradle_loading=0x7f030021;
        public static final int progressbar_item=0x7f030022;
        public static final int view_equalizer=0x7f030024;
    }
    public static final class string {
        public static final int app_name=0x7f080030;
        public static final int gamehelper_sign_in_failed=0x7f08002c;
        public static final int gamehelper_app_misconfigured=0x7f08002d;
        public static final int gamehelper_license_failed=0x7f08002e;
        public static final int gamehelper_unknown_error=0x7f08002f;
        public static final int sign_in_failed=0x7f080031;
        public static final int license_failed=0x7f080032;
        public static final int app_misconfigured=0x7f080033;
        public static final int signin_other_error=0x7f080034;
    }
    public static final class style {
        public static final int ActionButton=0x7f070007;
        public static final int AppBaseTheme=0x7f070005;
        public static final int AppTheme=0x7f070006;
        public static final int DialogAnimation=0x7f070008;
    }
    public static final class styleable {
        /**  CircleButton demo custom attributes! 
         *      
         */
        public static final int[] CircleButton={0x7f010026, 0x7f010027};
        /**
		  * Specifies ring color of the CircleButton.
		  *
		  * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
		  * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		  * "<code>#<i>aarrggbb</i></code>".
		  *
		  * <p>This may also be a reference to a resource (in the form
		  * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
		  * theme attribute (in the form
		  * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
		  * containing a value of this type.
		  * 
		*/
        public static final int CircleButton_cb_color=0;
        /**
		  * Specifies pressed ring width of the CircleButton.
		  *
		  * <p>Must be a dimension value in density-independent
		  * pixels (dp), scale-independent pixels (sp), points (pt),
		  * inches (in), millimeters (mm), or pixels (px).
		  *
		  * <p>This may also be a reference to a resource (in the form
		  * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
		  * theme attribute (in the form
		  * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
		  * containing a value of this type.
		  * 
		*/
        public static final int CircleButton_cb_pressedRingWidth=1;
        /**  Custom MaterialCradleLoading attributes 
         *          
         */
        public static final int[] CradleBall={
            0x7f01003f
        };
        /**
		  * <p>Color of the ball
		*/
        public static final int CradleBall_cradle_ball_color=0;
        public static final int[] CustomShapeImageView={
            0x7f010039, 0x7f01003a
        };
        public static final int CustomShapeImageView_shape=0;
        public static final int CustomShapeImageView_svg_raw_resource=1;
        /**  MaterialEqualizerView attributes 
         *          
         */
        public static final int[] EqualizerView={
            0x7f010028, 0x7f010029
        };
        /**
		  * <p>The color of the foreground.
		  * Use a color value in form of 0xAARRGGBB.
		  * 
		  * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
		  * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		  * "<code>#<i>aarrggbb</i></code>".
		  * 
		  * <p>This may also be a reference to a resource (in the form
		  * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
		  * theme attribute (in the form
		  * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
		  * containing a value of this type.
		*/
        public static final int EqualizerView_foregroundColor=0;
        public static final int EqualizerView_animDuration=1;
        /**  The custom implementation of the AudioVisualizationView for OpenGL ES
         *          
         */
        public static final int[] GLAudioVisualizationView={
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031
        };
        /**
		  * <p>The count of waves.
		  *        Use the value "3" to draw 3 waves.
		*/
        public static final int GLAudioVisualizationView_av_waves_count=0;
        /**
		  * <p>The colors of each wave (top wave first)
		  *        from top to bottom.
		  * 
		  * <p>Must be a reference to an array resource.
		*/
        public static final int GLAudioVisualizationView_av_waves_colors=1;
        /**
		  * <p>The height of each wave (top wave first).
		*/
        public static final int GLAudioVisualizationView_av_wave_height=2;
        /**
		  * <p>The height of each wave's footer (top wave first).
		*/
        public static final int GLAudioVisualizationView_av_footer_height=3;
        /**
		  * <p>The size of the bubble of each wave (top wave first).
		*/
        public static final int GLAudioVisualizationView_av_bubble_size=4;
        /**
		  * <p>Randomize bubble size.
		*/
        public static final int GLAudioVisualizationView_av_randomize_bubble_size=5;
        /**
		  * <p>The count of layers for each wave.
		*/
        public static final int GLAudioVisualizationView_av_layers_count=6;
        /**
		  * <p>The background color.
		*/
        public static final int GLAudioVisualizationView_av_background_color=7;
        /**  MaterialProgressWheel attributes 
         *          
         */
        public static final int[] ProgressWheel={
            0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043,
            0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
            0x7f010048, 0x7f010049
        };
        /**
		  * <p>Indicate whether the progress bar is in indeterminate mode.
		*/
        public static final int ProgressWheel_matProg_progressIndeterminate=0;
        /**
		  * <p>The color of the progress ring.
		  * Use a color value in form of 0xAARRGGBB.
		*/
        public static final int ProgressWheel_matProg_barColor=1;
        /**
		  * <p>The color of the progress background ring.
		  * Use a color value in form of 0xAARRGGBB.
		*/
        public static final int ProgressWheel_matProg_rimColor=2;
        /**
		  * <p>The width in pixels of the rim which surrounds the circle.
		  * Use a dimension value, suffixed by "dip".
		*/
        public static final int ProgressWheel_matProg_rimWidth=3;
        /**
		  * <p>The spin speed for the continuous spinning mode.
		*/
        public static final int ProgressWheel_matProg_spinSpeed=4;
        /**
		  * <p>The amount of time in ms after which the progress circle
		  * does a full sweep in the indeterminate mode.
		  * Use a positive integer value.
		*/
        public static final int ProgressWheel_matProg_barSpinCycleTime=5;
        /**
		  * <p>The radius of the inner circle in dip.
		  * Use a dimension value, suffixed by "dip".
		*/
        public static final int ProgressWheel_matProg_circleRadius=6;
        /**
		  * <p>The fill radius in dip.
		  * Use a dimension value, suffixed by "dip".
		*/
        public static final int ProgressWheel_matProg_fillRadius=7;
        /**
		  * <p>The width of the progress ring.
		  * Use a dimension value, suffixed by "dip".
		*/
        public static final int ProgressWheel_matProg_barWidth=8;
        /**
		  * <p>Whether the progress displayed is linear.
		*/
        public static final int ProgressWheel_matProg_linearProgress=9;
        /**  RippleBackground attributes. 
         *          
         */
        public static final int[] RippleBackground={
            0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
            0x7f010036, 0x7f010037, 0x7f010038
        };
        /**
		  * <p>The color of the RippleBackground ripple.
		  * Use a color value in form of 0xAARRGGBB.
		  * 
		  * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
		  * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		  * "<code>#<i>aarrggbb</i></code>".
		  * 
		  * <p>This may also be a reference to a resource (in the form
		  * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
		  * theme attribute (in the form
		  * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
		  * containing a value of this type.
		*/
        public static final int RippleBackground_rb_color=0;
        /**
		  * <p>The stroke width of the RippleBackground ripple.
		  * Use a dimension value, suffixed by "dip".
		  * 
		  * <p>This may be a reference to a resource (in the form
		  * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
		  * theme attribute (in the form
		  * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
		  * containing a value of this type.
		*/
        public static final int RippleBackground_rb_strokeWidth=1;
        /**
		  * <p>The maximum radius of the RippleBackground ripple.
		  * Use a dimension value, suffixed by "dip".
		  * 
		  * <p>This may be a reference to a resource (in the form
		  * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
		  * theme attribute (in the form
		  * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
		  * containing a value of this type.
		*/
        public static final int RippleBackground_rb_radius=2;
        /**
		  * <p>The animation duration of one ripple.
		  * Use a positive integer value.
		*/
        public static final int RippleBackground_rb_duration=3;
        /**
		  * <p>The amount of concurrent ripple's.
		  * Use a positive integer value.
		*/
        public static final int RippleBackground_rb_rippleAmount=4;
        /**
		  * <p>The scale factor the ripple's get scaled up.
		  * Use a positive integer value.
		*/
        public static final int RippleBackground_rb_scale=5;
        /**
		  * <p>The type of the RippleBackground ripple.
		  * Use a positive integer value.
		*/
        public static final int RippleBackground_rb_type=6;
        public static final int[] RotateLoading={
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e
        };
        public static final int RotateLoading_loading_width=0;
        public static final int RotateLoading_loading_color=1;
        public static final int RotateLoading_shadow_position=2;
        public static final int RotateLoading_loading_speed=3;
    };
}
