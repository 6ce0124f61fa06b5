/*
 * Renders the user profile panel and routes taps on its rows. setUserData reads the cached user
 * from SanSPUtils and the membership state from MemberSanUtil, then switches the header between
 * logged-in and logged-out views and fills the membership line. It runs from onVisible and
 * refreshUserInfo, so the panel is rebuilt each time it is shown or refreshed. initListener makes
 * the fragment itself the click listener for every row, and onClick dispatches on the view id.
 * Every branch first drops repeated taps with CountDownUtil.isDoubleClick, and most then stop
 * unless AppUtils.isAgreeXieyi passes.
 */
package com.jalletia.phoster.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.BaseFragment;
import com.jalletia.phoster.databinding.FragmentMineBinding;
import com.jalletia.phoster.ui.activity.MainActivity;
import com.jalletia.phoster.ui.activity.MoreSettingActivity;
import com.jalletia.phoster.ui.view.popup.KefuPopup;
import com.jalletia.phoster.utils.AppUtils;
import com.jalletia.phoster.utils.CountDownUtil;
import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.uitls.MemberSanUtil;
import com.mivetec.jar.uitls.ShareSanUtils;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.bean.UserBean;
import com.mivetec.lib_jar.view.aty.WebActivity;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public MineFragment() {
        // Required empty public constructor
    }

    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int loadView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected FragmentMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initListener(View view) {
        // Every listener is this fragment, so each id registered here needs a matching case in
        // onClick; a registered id with no case does nothing when tapped.
        mViewBinding.ivHead.setOnClickListener(this);
        mViewBinding.tvText.setOnClickListener(this);
        mViewBinding.tvLogin.setOnClickListener(this);
        mViewBinding.tvNo.setOnClickListener(this);
        mViewBinding.ivVipBanner.setOnClickListener(this);
        mViewBinding.llVip.setOnClickListener(this);
        mViewBinding.llWorks.setOnClickListener(this);
        mViewBinding.llKefu.setOnClickListener(this);
        mViewBinding.llMore.setOnClickListener(this);
        mViewBinding.llComments.setOnClickListener(this);
        mViewBinding.llUserAgreement.setOnClickListener(this);
        mViewBinding.llPrivacy.setOnClickListener(this);
        mViewBinding.llComplaint.setOnClickListener(this);
        mViewBinding.llFeedback.setOnClickListener(this);
    }

    /**
     * 设置用户的数据
     */
    private void setUserData() {
        // The user is fetched once and reused by both the login section and the membership section
        // below.
        UserBean user = SanSPUtils.getUserInfo();
        if (SanSPUtils.isUserLogin()) {
            // Logged in: the avatar loads from getFaceUrl, with the default head drawable shown
            // while loading and on failure.
            Glide.with(frg)
                    .load(user.getFaceUrl())
                    .placeholder(R.drawable.wode_header)//设置载入的Loading图片
                    .error(R.drawable.wode_header)//设置Load失败显示的图片
                    .into(mViewBinding.ivHead);

            mViewBinding.tvText.setVisibility(View.GONE);
            // INVISIBLE keeps the login button's layout space while hiding it, whereas GONE on
            // tvText removes that view from the layout entirely.
            mViewBinding.tvLogin.setVisibility(View.INVISIBLE);
            mViewBinding.tvName.setText(user.getNickName());

            mViewBinding.tvNo.setVisibility(View.VISIBLE);
            mViewBinding.tvNo.setText("ID：" + user.getUserNo());
        } else {
            // Logged out: the default drawable is loaded through Glide rather than set directly,
            // so the same request path replaces any avatar left from a previous logged-in state.
            Glide.with(frg)
                    .load(R.drawable.wode_header)
                    .placeholder(R.drawable.wode_header)//设置载入的Loading图片
                    .error(R.drawable.wode_header)//设置Load失败显示的图片
                    .into(mViewBinding.ivHead);

            mViewBinding.tvText.setVisibility(View.VISIBLE);
            mViewBinding.tvLogin.setVisibility(View.VISIBLE);
            mViewBinding.tvName.setText("您还没有登录哟");

            // The user-number row is hidden because there is no user number to show.
            mViewBinding.tvNo.setVisibility(View.GONE);
        }

        // Membership is checked independently of login state. Members get text size 10 and the VIP
        // icon, while non-members get the upsell text at size 12.
        if (MemberSanUtil.isMember()) {
            mViewBinding.ivVip.setVisibility(View.VISIBLE);
            mViewBinding.tvDesc.setTextSize(10);
            if (MemberSanUtil.isForeverMember()) {
                mViewBinding.tvDesc.setText("您已是永久会员,将享受永久服务。");

            } else {
                // For a non-forever member, an empty expiry date shows a generic member line. A
                // value longer than 10 characters is cut to its first 10, so a 19-character value
                // keeps characters 0–9 only. Shorter values are shown whole.
                String date = user.getVipExpiredDate();
                if (TextUtils.isEmpty(date)) {
                    mViewBinding.tvDesc.setText("您已是会员");
                } else {
                    if (date.length() > 10) {
                        mViewBinding.tvDesc.setText("会员到期时间：" + date.substring(0, 10));
                    } else {
                        mViewBinding.tvDesc.setText("会员到期时间：" + date);
                    }
                }
            }
        } else {
            mViewBinding.ivVip.setVisibility(View.GONE);
            mViewBinding.tvDesc.setText("开通VIP，感受不一样的乐趣。");
            mViewBinding.tvDesc.setTextSize(12);
        }


    }

    @Override
    protected void onVisible() {
        setUserData();
        // The VIP banner is hidden only for forever members; this method never sets it back to
        // visible.
        if (MemberSanUtil.isForeverMember()) {
            mViewBinding.ivVipBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshUserInfo() {
        // The base refresh runs first, then the panel is redrawn from the cached user data.
        super.refreshUserInfo();
        setUserData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The banner and the VIP row share one branch, so both open the same recharge flow
            // after the double-tap and agreement checks.
            case R.id.iv_vip_banner:
            case R.id.ll_vip:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                JumpRecharge();
                break;
            // The works row casts getActivity to MainActivity, so the fragment must be hosted by
            // MainActivity or the cast throws.
            case R.id.ll_works:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                ((MainActivity) getActivity()).jumpWorks();
                break;
            case R.id.ll_kefu:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                // The customer-service popup is built with dragging disabled and a shadowed
                // background.
                new XPopup.Builder(frg)
                        .enableDrag(false)
                        .hasShadowBg(true)
                        .asCustom(new KefuPopup(frg))
                        .show();
                break;
            // The settings row skips the agreement check and opens MoreSettingActivity after only
            // the double-tap guard.
            case R.id.ll_more:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                showActivity(frg, MoreSettingActivity.class);
                break;
            case R.id.ll_comments:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                ShareSanUtils.launchAppDetail(frg);
                break;
            // The user agreement and privacy rows also skip the agreement check, so both documents
            // open without AppUtils.isAgreeXieyi being consulted.
            case R.id.ll_user_agreement:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // The URL is looked up at runtime by resource name through
                // CPResourceUtil.getStringId, then resolved to its text with
                // StringUtils.getString.
                String url = StringUtils.getString(CPResourceUtil.getStringId("san_user_xieyi"));
                WebActivity.start(frg, url, "用户协议");
                break;
            case R.id.ll_privacy:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                String privacyUrl = StringUtils.getString(CPResourceUtil.getStringId("san_user_yinsi"));
                // The privacy page title is the app name from utilcode's AppUtils followed by a
                // fixed suffix, distinct from the project's own AppUtils used for the agreement
                // check.
                WebActivity.start(frg, privacyUrl, com.blankj.utilcode.util.AppUtils.getAppName() + "隐私政策");
                break;
            case R.id.ll_complaint:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                // The complaint and feedback rows build the WebActivity intent by hand, passing
                // "title" and "url" extras, instead of calling WebActivity.start.
                Intent complaintIntent = new Intent(frg, WebActivity.class);
                complaintIntent.putExtra("title", "投诉");
                complaintIntent.putExtra("url", "https://www.wenjuan.com/s/UZBZJvgC5H/");

                startActivity(complaintIntent);
                break;
            case R.id.ll_feedback:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                Intent feedbackIntent = new Intent(frg, WebActivity.class);
                feedbackIntent.putExtra("title", "意见反馈");
                feedbackIntent.putExtra("url", "https://www.wjx.cn/vm/OFvwTLC.aspx#");

                startActivity(feedbackIntent);
                break;
            // The avatar, the login button and the prompt text all start login by casting frg to
            // MainActivity, so frg must be that activity.
            case R.id.iv_head:
            case R.id.tv_login:
            case R.id.tv_text:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                ((MainActivity) frg).userLogin();
                break;
            case R.id.tv_no:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                // The user is re-read at tap time and the user number passed to
                // ShareSanUtils.copyTxt. tvNo is only visible when setUserData found a logged-in
                // user.
                UserBean user = SanSPUtils.getUserInfo();
                ShareSanUtils.copyTxt(frg, user.getUserNo());
                break;
        }
    }
}
