/*
 * Lets the user pick a canvas size before opening the poster editor. Three tabs set the type and
 * fill the width and height fields: portrait and landscape are fixed presets with the fields
 * disabled, while free enables editing. The next button parses both fields, checks free sizes
 * against the 100 to maxWidth range, and starts PhosterEditorActivity with the type, explicit
 * dimensions for free only, and the new-poster edit type, then dismisses.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.ToastUtil;

public class EditSizePopup extends CenterPopupView implements View.OnClickListener {
    private LinearLayout tab_1,tab_2,tab_3;
    private EditText et_width,et_height;
    private Button btn_next;
    private TextView tv_title;
    /**
     * Starts as portrait, matching the tab selected in onCreate; onClick switches it and btn_next
     * reads it.
     */
    private String type=Constants.SizeType.SIZE_PORTRAIT;//size_portrait竖向，landscape横向 ,free自由
    /**
     * Upper bound for both sides of a free size: 1.8 times the portrait preset width in pixels.
     */
    private int maxWidth;//最大边长
    private int screenWidth;

    public EditSizePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_size;
    }

    /**
     * Hides the soft keyboard the free tab may have opened; toggleSoftInput is called only when
     * the keyboard is visible, so it closes rather than opens it.
     */
    @Override
    protected void beforeDismiss() {
        super.beforeDismiss();
        if (KeyboardUtils.isSoftInputVisible((Activity) getContext())){
            KeyboardUtils.toggleSoftInput();
        }

    }

    @Override
    protected void onCreate() {
        tab_1=findViewById(R.id.tab_1);
        tab_2=findViewById(R.id.tab_2);
        tab_3=findViewById(R.id.tab_3);
        et_width=findViewById(R.id.et_width);
        et_height=findViewById(R.id.et_height);
        btn_next=findViewById(R.id.btn_next);
        tv_title=findViewById(R.id.tv_title);

        // At a density of 2, dp2px(274) is 548, and 548 * 1.8 = 986.4 truncates to 986.
        maxWidth=(int) (SizeUtils.dp2px(274)*1.8f);
        screenWidth= ScreenUtils.getScreenWidth();

        tv_title.setText("数值范围100-"+maxWidth+"px");
        //默认选择竖屏
        tab_1.setSelected(true);
        tab_2.setSelected(false);
        tab_3.setSelected(false);
        // Portrait preset: 274 by 487 dp converted to pixels and shown read-only.
        et_width.setText(SizeUtils.dp2px(274)+"");
        et_height.setText(SizeUtils.dp2px(487)+"");
        et_width.setEnabled(false);
        et_height.setEnabled(false);
        tab_1.setOnClickListener(this);
        tab_2.setOnClickListener(this);
        tab_3.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_1:
                type=Constants.SizeType.SIZE_PORTRAIT;
                tab_1.setSelected(true);
                tab_2.setSelected(false);
                tab_3.setSelected(false);
                et_width.setText(SizeUtils.dp2px(274)+"");
                et_height.setText(SizeUtils.dp2px(487)+"");
                et_width.setEnabled(false);
                et_height.setEnabled(false);
                // Switching to a preset hides the keyboard the free tab may have opened.
                KeyboardUtils.hideSoftInput(et_width);
                break;
            case R.id.tab_2:
                type=Constants.SizeType.SIZE_LANDSCAPE;
                tab_1.setSelected(false);
                tab_2.setSelected(true);
                tab_3.setSelected(false);
                et_width.setText(screenWidth+"");
                // The landscape preset uses the full screen width and a height of width/1.8, e.g.
                // 1080 gives 600.
                et_height.setText((int)(screenWidth/1.8f)+"");
                et_width.setEnabled(false);
                et_height.setEnabled(false);
                KeyboardUtils.hideSoftInput(et_width);
                break;
            case R.id.tab_3:
                type=Constants.SizeType.SIZE_FREE;
                tab_1.setSelected(false);
                tab_2.setSelected(false);
                tab_3.setSelected(true);
                et_width.setText(SizeUtils.dp2px(274)+"");
                et_height.setText(SizeUtils.dp2px(487)+"");
                et_width.setEnabled(true);
                et_height.setEnabled(true);
                // Free mode opens the keyboard on the width field and moves the caret to the end
                // of the prefilled value.
                KeyboardUtils.showSoftInput(et_width);
                et_width.setSelection(et_width.getText().length());
                break;
            case R.id.btn_next:
                // Ignores a quick second tap so the editor is not started twice.
                if (CountDownUtil.isDoubleClick()){
                    return;
                }
                // empty or unparsable input falls through to the range checks below
                int width;
                try {
                    width=Integer.parseInt(et_width.getText().toString());
                } catch (NumberFormatException e) {
                    width=0;
                }
                int height;
                try {
                    height=Integer.parseInt(et_height.getText().toString());
                } catch (NumberFormatException e) {
                    height=0;
                }

                // Only free input is checked, since the presets send no size. A parse failure
                // leaves 0, which fails these checks. Width and height share the same 100–maxWidth
                // range.
                if (type.equals(Constants.SizeType.SIZE_FREE)&&(width<100||width>maxWidth)){
                    ToastUtil.showLongToast("宽不能小于100大于"+maxWidth);
                    return;
                }
                if (type.equals(Constants.SizeType.SIZE_FREE)&&(height<100||height>maxWidth)){
                    ToastUtil.showLongToast("高不能小于100大于"+maxWidth);
                    return;
                }

                Intent intent=new Intent(getContext(), PhosterEditorActivity.class);
                intent.putExtra("size_type",type);
                // Only free adds width and height extras; presets send the size type alone.
                switch (type){
                    case Constants.SizeType.SIZE_FREE:
                        intent.putExtra("size_width",width);
                        intent.putExtra("size_height",height);
                        break;
                }
                intent.putExtra("edit_type",Constants.PHOSTER_NEW);
                getContext().startActivity(intent);
                dismiss();
                break;
        }
    }
}
