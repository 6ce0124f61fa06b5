/*
 * Holds typed references to the root ConstraintLayout of the fragment_mine layout and to eighteen
 * views inside it, each looked up once by ID so callers can use fields instead of repeated
 * findViewById calls. Both inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind looks up every required view in a fixed order and builds the
 * instance only if all are found. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing ID, so a layout edit that drops or renames one of these IDs fails at
 * bind time rather than later.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalletia.phoster.R;

/**
 * 我的页面
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind casts the incoming view to ConstraintLayout,
     * so the root element of fragment_mine must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once in the constructor from bind's lookups; none is
     * ever null, because bind builds no instance when any lookup fails.
     */
    @NonNull
    public final ConstraintLayout clLogin;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivVipBanner;

    @NonNull
    public final LinearLayout llComments;

    @NonNull
    public final LinearLayout llComplaint;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llKefu;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LinearLayout llUserAgreement;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final LinearLayout llWorks;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvText;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor only stores the references and performs no lookups.
     */
    private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLogin,
            @NonNull RoundedImageView ivHead, @NonNull ImageView ivVip, @NonNull ImageView ivVipBanner,
            @NonNull LinearLayout llComments, @NonNull LinearLayout llComplaint,
            @NonNull LinearLayout llFeedback, @NonNull LinearLayout llKefu, @NonNull LinearLayout llMore,
            @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llUserAgreement,
            @NonNull LinearLayout llVip, @NonNull LinearLayout llWorks, @NonNull TextView tvDesc,
            @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvNo,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.clLogin = clLogin;
        this.ivHead = ivHead;
        this.ivVip = ivVip;
        this.ivVipBanner = ivVipBanner;
        this.llComments = llComments;
        this.llComplaint = llComplaint;
        this.llFeedback = llFeedback;
        this.llKefu = llKefu;
        this.llMore = llMore;
        this.llPrivacy = llPrivacy;
        this.llUserAgreement = llUserAgreement;
        this.llVip = llVip;
        this.llWorks = llWorks;
        this.tvDesc = tvDesc;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvText = tvText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast; this is
     * the same view object that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's XML layout parameters have no container to resolve against;
     * use the three-argument form when the future container is known.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than the
        // parent, which is the view bind needs; parent still supplies layout parameters for that
        // root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Attaching is done by hand after inflation; when attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view with findViewById, which searches rootView and all its
     * descendants; the order of the lookups only decides which ID is reported when several views
     * are absent.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so after a break it names the view
        // that was not found.
        int id;
        // Labeled block: a missing view leaves it through break and reaches the error path below,
        // while success leaves it only through the return at its end.
        missingId: {
            id = R.id.cl_login;
            ConstraintLayout clLogin = rootView.findViewById(id);
            if (clLogin == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_vip_banner;
            ImageView ivVipBanner = rootView.findViewById(id);
            if (ivVipBanner == null) {
                break missingId;
            }

            id = R.id.ll_comments;
            LinearLayout llComments = rootView.findViewById(id);
            if (llComments == null) {
                break missingId;
            }

            id = R.id.ll_complaint;
            LinearLayout llComplaint = rootView.findViewById(id);
            if (llComplaint == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = rootView.findViewById(id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_kefu;
            LinearLayout llKefu = rootView.findViewById(id);
            if (llKefu == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = rootView.findViewById(id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_user_agreement;
            LinearLayout llUserAgreement = rootView.findViewById(id);
            if (llUserAgreement == null) {
                break missingId;
            }

            id = R.id.ll_vip;
            LinearLayout llVip = rootView.findViewById(id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.ll_works;
            LinearLayout llWorks = rootView.findViewById(id);
            if (llWorks == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new FragmentMineBinding((ConstraintLayout) rootView, clLogin, ivHead, ivVip,
                    ivVipBanner, llComments, llComplaint, llFeedback, llKefu, llMore, llPrivacy,
                    llUserAgreement, llVip, llWorks, tvDesc, tvLogin, tvName, tvNo, tvText);
        }
        // Example: if every view up to tv_name is present but tv_no is absent, id holds R.id.tv_no
        // here, and getResourceName gives a name in package:type/entry form ending in id/tv_no,
        // which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: a missing view always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
