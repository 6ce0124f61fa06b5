/*
 * Runs the poster editor screen. Image and text stickers sit on a StickerView over a background
 * ImageView, and a draggable layer list mirrors them row for row. Startup sizes the canvas, then
 * either rebuilds a saved poster or a template, or starts blank. Saved posters and templates first
 * download any missing images and fonts one file at a time. Sticker callbacks, EventBus messages
 * from the popups and toolbar clicks change the canvas and push HistoryEntity snapshots onto
 * undoOpts, and undo and redo move entries between undoOpts and redoOpts. bgFlag and bgPath hold
 * the background that history and saving both read, and saving writes a PNG and a record through
 * PhosterDbTool.
 */
package com.jalletia.phoster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.IGuide;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.LayerAdapter;
import com.jalletia.phoster.base.BaseActivity;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.db.PhosterDbTool;
import com.jalletia.phoster.entity.DownloadBean;
import com.jalletia.phoster.entity.FontEntity;
import com.jalletia.phoster.entity.MouldEntity;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.entity.StickerEntity;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.presenter.PhosterPresenter;
import com.jalletia.phoster.ui.view.popup.AddTextPopup;
import com.jalletia.phoster.ui.view.popup.BackgroundPopup;
import com.jalletia.phoster.ui.view.popup.GalleryPopup;
import com.jalletia.phoster.ui.view.popup.ImageConfigPopup;
import com.jalletia.phoster.ui.view.popup.MaterialPopup;
import com.jalletia.phoster.utils.BitmapUtils;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.DataUtil;
import com.jalletia.phoster.utils.FileUtil;
import com.jalletia.phoster.utils.FontsUtils;
import com.jalletia.phoster.utils.LogUtils;
import com.jalletia.phoster.utils.ResUtils;
import com.jalletia.phoster.utils.SPUtil;
import com.jalletia.phoster.utils.ToastUtil;
import com.mivetec.jar.uitls.MemberSanUtil;
import com.mivetec.sticker.BitmapStickerIcon;
import com.mivetec.sticker.DeleteIconEvent;
import com.mivetec.sticker.DrawableSticker;
import com.mivetec.sticker.FlipHorizontallyEvent;
import com.mivetec.sticker.HistoryEntity;
import com.mivetec.sticker.Sticker;
import com.mivetec.sticker.StickerView;
import com.mivetec.sticker.TextSticker;
import com.mivetec.sticker.ZoomIconEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Poster editor: a StickerView of image and text stickers over a background ImageView. A layer
 * list mirrors the sticker order, and undo and redo stacks hold HistoryEntity snapshots. edit_type
 * PHOSTER_RESET reopens a saved poster, PHOSTER_MUBAN builds a template, and any other value starts
 * an empty canvas.
 */
public class PhosterEditorActivity extends BaseActivity<ActivityPhosterEditorBinding> implements View.OnClickListener {

    /**
     * Created in initPresenter. The loading tasks ask it whether a name is a bundled resource, for
     * sticker drawables and for template data, so it must be set before resetPhoster or
     * mubanSticker run.
     */
    private PhosterPresenter mPresenter;

    /**
     * complete refuses to save while this is 0. takeHistoryBg, undo, redo and savePhoster each
     * switch on it, so a new background kind needs a branch in each of them.
     */
    private int bgFlag = 0;//0无背景，1网络图片，2本地图片，3纯色，4资源图片
    /**
     * For flag 1 it is a bare image name: loading prepends Constants.BASE_IMAGE and appends .webp.
     * For flag 4 it is a drawable resource name, and for flag 2 a full file path. Undoing to a
     * blank background sets it to an empty string.
     */
    private String bgPath;//除纯色背景外保存背景路径信息，包括网络图片与本地图片

    //模板编辑控件
    private int editType;//1001编辑，1002模板，其余新建
    /**
     * Id of the poster reopened in PHOSTER_RESET mode. savePhoster copies it into the entity only
     * when saveType is 1, so the existing record is updated instead of a new one being added.
     */
    private long phosterEditId;
    /**
     * Set by complete just before savePhoster reads it on the background thread.
     */
    private long saveType;// 0新建，1覆盖

    /**
     * Each popup field holds the popup currently shown, or null. dismissAll closes and clears
     * them. onMessage also clears the gallery, material and background popups once their choice
     * has been applied.
     */
    private AddTextPopup addTextPopup;
    private GalleryPopup galleryPopup;
    private ImageConfigPopup imageConfigPopup;
    private MaterialPopup materialPopup;
    private BackgroundPopup backgroundPopup;

    /**
     * Entry types: 0 is a sticker snapshot taken after a change, 1 is the background taken before
     * a change, 2 is a blank canvas and 3 is the loaded initial state. When undo pops a type 2 or
     * 3 entry it pushes one back, so these act as a floor that undo cannot remove.
     */
    public List<HistoryEntity> undoOpts = new ArrayList<>();
    /**
     * Only sticker and background entries reach this list, when undo pops them off undoOpts. Every
     * takeHistory or takeHistoryBg call empties it again.
     */
    public List<HistoryEntity> redoOpts = new ArrayList<>();

    private StickerView stickerView;
    /**
     * Null until setLayerView runs. For saved posters and templates that happens only after the
     * asynchronous load, which is why sticker callbacks check it first. Its rows stay in the same
     * order as stickerView.getStickers().
     */
    private LayerAdapter layerAdapter;

    private int stickerIconWidth;
    private int stickerWidth, maxTextWidth;

    /**
     * Applied only to template matrices in resetMoban. Saved posters reload their matrices
     * unscaled.
     */
    private float matrixScale;

    @Override
    protected ActivityPhosterEditorBinding getViewBinding() {
        return ActivityPhosterEditorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int loadView() {
        return R.layout.activity_phoster_editor;
    }

    /**
     * Filled by setLayoutSize from the intent or from the saved poster, and written back by
     * savePhoster. An empty value keeps the layout's own canvas size. Width and height are read
     * only for the free size type.
     */
    private String mSizeType = "";
    private int mSizeWidth = 0, mSizeHeight = 0;

    @Override
    public void initView(View rootView) {
        // The sticker view must be captured before setStickerAndLayerView, which configures it.
        stickerView = mViewBinding.stickerView;
        setStickerAndLayerView();

        float screenWidth = ScreenUtils.getScreenWidth();
        // Template matrices assume a 1080-pixel-wide canvas and are scaled by this: 720 px gives
        // 0.667 and 1440 px gives 1.333.
        matrixScale = screenWidth / 1080;
        LogUtils.LogShow("matrixScale = " + matrixScale);

        // Yields -1 when the extra is absent. That value falls into the default branch below and
        // starts a blank canvas.
        editType = getIntent().getIntExtra("edit_type", -1);

        // setLayoutSize reads editType, so it has to run after the extra is read.
        setLayoutSize();
        switch (editType) {
            case Constants.PHOSTER_RESET://重置数据
                resetPhoster();
                break;
            case Constants.PHOSTER_MUBAN://draw模板
                mubanSticker();
                break;
            default:
                // A blank canvas gets a type 2 entry as its undo floor and builds the layer list
                // at once, because there is nothing to load.
                HistoryEntity opt = new HistoryEntity();
                opt.setType(2);
                undoOpts.add(opt);
                setLayerView();
                break;
        }

        // Non-members see the VIP bar and a watermark overlay drawn from the app name; members see
        // neither. savePhoster makes the same member check when it writes the saved image.
        if (MemberSanUtil.isMember()) {
            mViewBinding.waterView.setBackground(null);
            mViewBinding.waterView.setVisibility(View.GONE);
            mViewBinding.llVip.setVisibility(View.GONE);
        } else {
            mViewBinding.llVip.setVisibility(View.VISIBLE);
            mViewBinding.waterView.setVisibility(View.VISIBLE);
            Drawable waterDrawable = BitmapUtils.getMarkTextBitmapDrawable(aty, AppUtils.getAppName());
            mViewBinding.waterView.setBackground(waterDrawable);
        }

        // The edit bar stays hidden until a sticker is selected; showEditIcon shows it again.
        mViewBinding.llEdit.setVisibility(View.GONE);
        //显示图层提示
        showGuideLayout();
    }

    //根据模板类型设置编辑区域大小
    private void setLayoutSize() {
        // mSizeType comes from the intent for new posters and from the saved entity when
        // reopening. Banner templates force it to landscape. Other templates and unknown modes
        // leave it empty, and the canvas then keeps its layout size.
        switch (editType) {
            case Constants.PHOSTER_NEW:
                mSizeType = getIntent().getStringExtra("size_type");
                if (!TextUtils.isEmpty(mSizeType)) {
                    if (mSizeType.equals(Constants.SizeType.SIZE_FREE)) {
                        // A free size whose extras are absent leaves both values at 0. The
                        // equal-sides branch below then turns that into a square canvas.
                        mSizeWidth = getIntent().getIntExtra("size_width", 0);
                        mSizeHeight = getIntent().getIntExtra("size_height", 0);
                    }
                }
                break;
            case Constants.PHOSTER_RESET:
                PhosterEntity phosterEntity = getIntent().getParcelableExtra("phoster_info");
                if (phosterEntity == null) {
                    // This only leaves setLayoutSize. resetPhoster repeats the null check and also
                    // returns, leaving an empty editor.
                    return;
                }
                mSizeType = phosterEntity.getSizeType();
                if (!TextUtils.isEmpty(mSizeType)) {
                    if (mSizeType.equals(Constants.SizeType.SIZE_FREE)) {
                        // Integer.parseInt throws NumberFormatException when the stored size is
                        // null or not a number, and the exception propagates out of initView.
                        mSizeWidth = Integer.parseInt(phosterEntity.getSizeWidth());
                        mSizeHeight = Integer.parseInt(phosterEntity.getSizeHeight());
                    }
                }
                break;
            case Constants.PHOSTER_MUBAN:
                boolean isHengfu = getIntent().getBooleanExtra("is_banner", false);
                if (isHengfu) {
                    mSizeType = Constants.SizeType.SIZE_LANDSCAPE;//横幅
                }
                break;
            default:
                break;
        }
        // With no size type, the layout file's sizing is kept and nothing below runs.
        if (TextUtils.isEmpty(mSizeType)) {
            return;
        }
        //切换编辑区域为统一大小
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                mViewBinding.clStickerView.getLayoutParams();
        // The canvas takes the full screen width except for portrait free sizes. Those fix the
        // height at 450dp and derive the width from it.
        int widthPix = ScreenUtils.getScreenWidth();
        int fixedHeightPx = SizeUtils.dp2px(450);
        switch (mSizeType) {
            // In both fixed-size layouts the redo button moves beside the undo button, and UNSET
            // clears the old constraints.
            case Constants.SizeType.SIZE_LANDSCAPE://横幅 tv_redo
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.tvRedo.getLayoutParams();
                layoutParams.topToTop = R.id.tv_undo;
                layoutParams.leftToRight = R.id.tv_undo;
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topMargin = 0;
                mViewBinding.tvRedo.setLayoutParams(layoutParams);
                params.width = widthPix;
                // Uses a fixed 1080 by 600 ratio. A 1080-pixel screen gives a 600-pixel-high
                // canvas, and a 720-pixel screen gives 400.
                params.height = widthPix * 600 / 1080;
                params.topMargin = SizeUtils.dp2px(80);
                mViewBinding.clStickerView.setLayoutParams(params);
                break;
            case Constants.SizeType.SIZE_FREE://自定义
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mViewBinding.tvRedo.getLayoutParams();
                layoutParams2.topToTop = R.id.tv_undo;
                layoutParams2.leftToRight = R.id.tv_undo;
                layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                layoutParams2.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams2.topMargin = 0;
                mViewBinding.tvRedo.setLayoutParams(layoutParams2);
                // Wide sizes fill the screen width: 1920x1080 on a 1080 screen gives
                // 1080*1080/1920 = 607 pixels high. Tall sizes fix the height: at 3 pixels per dp,
                // 450dp is 1350, so 1080x1920 gives 1350*1080/1920 = 759 wide. Integer division
                // truncates both results.
                if (mSizeWidth > mSizeHeight) {//根据宽高比设置尺寸
                    params.width = widthPix;
                    params.height = widthPix * mSizeHeight / mSizeWidth;
                } else if (mSizeWidth == mSizeHeight) {
                    params.width = widthPix;
                    params.height = widthPix;
                } else {
                    params.width = fixedHeightPx * mSizeWidth / mSizeHeight;
                    params.height = fixedHeightPx;
                }
                params.topMargin = SizeUtils.dp2px(80);
                mViewBinding.clStickerView.setLayoutParams(params);
                break;

        }
    }

    /**
     * 显示引导界面
     */
    private void showGuideLayout() {
        // The preference turns true once the guide's button is tapped. After that the guide is not
        // shown again.
        boolean guideSeen = SPUtil.isFirstPhoster();
        if (guideSeen) {
            return;
        }
        // The overlay highlights the layer button and cannot be closed with back. The only way out
        // is the button inside the top view, which also records that the guide was seen.
        Curtain curtain = new Curtain(this)
                .with(mViewBinding.tvLayer)
                .setTopView(R.layout.view_guide)
                .setCancelBackPressed(false)
                .setCallBack(new Curtain.CallBack() {
                    @Override
                    public void onShow(IGuide iGuide) {
                        View view = iGuide.findViewByIdInTopView(R.id.tv_i_know);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iGuide.dismissGuide();
                                SPUtil.setFirstPhoster(true);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(IGuide iGuide) {

                    }
                });

        curtain.show();
    }

    /**
     * Attaches delete, zoom and flip handle icons, each bound to its own event class. It then
     * makes the sticker view transparent, so the background ImageView underneath shows through,
     * and unlocks it so stickers can be edited.
     */
    private void setStickerAndLayerView() {
        Drawable iconClose = ContextCompat.getDrawable(this
                , R.drawable.sticker_ic_close_white_18dp);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(iconClose, 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        Drawable iconScale = ContextCompat.getDrawable(this
                , R.drawable.sticker_ic_scale_white_18dp);
        BitmapStickerIcon zoomStickerIcon = new BitmapStickerIcon(iconScale, 3);
        zoomStickerIcon.setIconEvent(new ZoomIconEvent());

        Drawable iconFlip = ContextCompat.getDrawable(this
                , R.drawable.sticker_ic_flip_white_18dp);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(iconFlip, 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomStickerIcon, flipIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // post defers the width read until after layout, when getWidth no longer returns 0.
        stickerView.post(new Runnable() {
            @Override
            public void run() {
                stickerWidth = stickerView.getWidth();
                maxTextWidth = stickerWidth - stickerIconWidth;
            }
        });
    }

    /**
     * Shared by the saved-poster and template loaders: the files still to fetch, their count, the
     * share of the progress bar each file gets, and the percentage already covered by finished
     * files. Only one loader runs per editor, because editType picks one.
     */
    private List<DownloadBean> downloadBeanList = new ArrayList<>();
    private int downloadCount = 0;
    private float progressRatio = 1;
    private int execProgress = 0;

    /**
     * 重置数据
     */
    private void resetPhoster() {
        // Loads a saved poster in two stages. A background pass lists the images that are neither
        // bundled resources nor already present under Constants.BASE_IMAGE. Those download one at
        // a time, and then the stickers are built. Only a type 1 background and image stickers
        // with drawableType 0 can need a download; fonts are not fetched here.
        PhosterEntity phosterEntity = getIntent().getParcelableExtra("phoster_info");
        if (phosterEntity == null) {
            return;
        }
        showProgressBarDialog();
        showProgress(0, "正在加载…");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {

                downloadBeanList.clear();
                if (phosterEntity.getBgType() == 1) {
                    if (!mPresenter.isResBg(phosterEntity.getBgImagePath())) {
                        // A file that is already present and readable as an image is reused. Only
                        // absent ones are queued, as type 0 downloads named after the image with a
                        // .webp extension.
                        if (!ImageUtils.isImage(Constants.BASE_IMAGE + phosterEntity.getBgImagePath() + ".webp")) {
                            downloadBeanList.add(new DownloadBean(0,
                                    "http://assets.example/static/images/"
                                            + phosterEntity.getBgImagePath() + ".webp"));
                        }
                    }
                }
                for (StickerEntity sticker : phosterEntity.getStickers()) {
                    if (sticker.getType() == 0) {
                        if (sticker.getDrawableType() == 0) {
                            if (!mPresenter.isResImage(sticker.getDrawableName())) {
                                if (!ImageUtils.isImage(Constants.BASE_IMAGE + sticker.getDrawableName() + ".webp")) {
                                    downloadBeanList.add(new DownloadBean(0,
                                            "http://assets.example/static/images/"
                                                    + sticker.getDrawableName() + ".webp"));
                                }
                            }
                        }
                    }
                }

                downloadCount = downloadBeanList.size();
                if (downloadCount > 0) {
                    execProgress = 0;
                    // The integer division happens first. 3 files give 100/3 = 33, so each file is
                    // 0.33 of the bar; 7 files give 14, so each is 0.14.
                    progressRatio = 100 / downloadCount / 100f;
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // downloadCount was set on the IO thread and is read here on the main thread,
                // after the task has finished.
                if (downloadCount > 0) {
                    resetPhoster(phosterEntity, 0);
                } else {
                    resetPhoster(phosterEntity);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissProgressBarDialog();
            }
        });
    }

    /**
     * Downloads the entry at position, then moves on to the next entry from inside the callback,
     * so files are fetched strictly in sequence. After the last entry, whether it succeeded or
     * failed, the poster is built. A failed download only advances the progress; its sticker may
     * then be dropped later, since stickers whose drawable is null are skipped.
     */
    private void resetPhoster(PhosterEntity phosterEntity, int position) {
        DownloadBean downloadBean = downloadBeanList.get(position);
        String dest;
        // Type 0 files go to the shared image folder and type 1 fonts go to a fonts folder under
        // the app's internal files. Both keep the URL's last path segment as their file name.
        if (downloadBean.getType() == 0) {
            dest = Constants.BASE_IMAGE + FileUtils.getFileName(downloadBean.getUrl());
        } else {
            dest = PathUtils.getInternalAppFilesPath() + "/fonts/" + FileUtils.getFileName(downloadBean.getUrl());
        }
        OkHttpUtils.get().url(downloadBean.getUrl())
                .build().execute(new FileCallBack(FileUtils.getDirName(dest), FileUtils.getFileName(dest)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed file still adds its full share, so with 2 files the bar reaches 50
                // after the first one even if it failed.
                execProgress += (int) (progressRatio * 100);
                if (position == downloadBeanList.size() - 1) {
                    resetPhoster(phosterEntity);
                } else {
                    resetPhoster(phosterEntity, position + 1);
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                if (progress < 0 || progress > 1) {
                    return;
                }
                // Progress arrives as a fraction from 0 to 1. With 2 files the ratio is 0.5: the
                // first file at 60% shows 0 + 60*0.5 = 30, and the second at 60% shows 50 + 30 =
                // 80.
                int cur = (int) (progress * 100);
                if (cur < 0 || cur > 100) {
                    return;
                }
                int percent = (int) (execProgress + cur * progressRatio);
                showProgress(percent, "正在加载…");
            }

            @Override
            public void onResponse(File response, int id) {
                execProgress += (int) (progressRatio * 100);
                if (position == downloadBeanList.size() - 1) {
                    resetPhoster(phosterEntity);
                } else {
                    resetPhoster(phosterEntity, position + 1);
                }
            }
        });
    }

    /**
     * Applies the saved background first. It then builds the sticker objects on an IO thread and
     * adds them on the main thread in saved order, before rebuilding the layer list and recording
     * the initial undo state.
     */
    private void resetPhoster(PhosterEntity phosterEntity) {
        phosterEditId = phosterEntity.getId();

        bgFlag = phosterEntity.getBgType();
        if (bgFlag == 1) {
            bgPath = phosterEntity.getBgImagePath();
            // A type 1 name that matches a bundled resource is treated as a resource background.
            // bgFlag becomes 4, so later saves and history entries record it as one.
            if (mPresenter.isResBg(bgPath)) {
                bgFlag = 4;
                Glide.with(aty).load(ResUtils.getDrawableId(bgPath))
                        .into(mViewBinding.bgimage);
            } else {
                Glide.with(aty).load(Constants.BASE_IMAGE + phosterEntity.getBgImagePath() + ".webp")
                        .into(mViewBinding.bgimage);
            }
        } else if (bgFlag == 2) {
            bgPath = phosterEntity.getBgImagePath();
            Glide.with(mContext).load(phosterEntity.getBgImagePath())
                    .into(mViewBinding.bgimage);
        } else if (bgFlag == 3) {
            // A colour background carries no path, so bgPath keeps whatever value it held before.
            mViewBinding.bgimage.setImageDrawable(new ColorDrawable(phosterEntity.getBgColor()));
        } else if (bgFlag == 4) {
            bgPath = phosterEntity.getBgImagePath();
            Glide.with(aty).load(ResUtils.getDrawableId(bgPath))
                    .into(mViewBinding.bgimage);
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Sticker>>() {
            @Override
            public List<Sticker> doInBackground() throws Throwable {
                List<Sticker> stickers = new ArrayList<>();
                for (StickerEntity entity : phosterEntity.getStickers()) {
                    // Each image sticker is restored with either its resource name or its external
                    // file path. The storage flag set here decides which of the two savePhoster
                    // writes next time. A sticker whose drawable is null is dropped, with no
                    // placeholder.
                    if (entity.getType() == 0) {//插入图片
                        Drawable drawable = mPresenter.getDrawable(entity);
                        if (drawable != null) {
                            DrawableSticker drawableSticker = new DrawableSticker(drawable);
                            if (entity.getDrawableType() == 0) {//资源
                                drawableSticker.setResName(entity.getDrawableName());
                                drawableSticker.setStorage(false);
                            } else {//外部
                                drawableSticker.setStorage(true);
                                drawableSticker.setImagePath(entity.getDrawablePath());
                            }
                            drawableSticker.setAlpha(entity.getAlpha());
                            // getMatrixValue takes the comma-separated matrix string that
                            // savePhoster writes. Saved matrices are applied without matrixScale.
                            drawableSticker.setMatrix(getMatrixValue(entity.getMatrixValues()));
                            stickers.add(drawableSticker);
                        }
                    } else {//插入文字
                        TextSticker textSticker = new TextSticker(mContext);
                        textSticker.setText(entity.getText());
                        textSticker.setTextColor(entity.getColor());

                        // Typeface resolution starts from the default face with an empty font res.
                        // "sans" and "serif" map to the system faces. Other names go through the
                        // font list: loaded from assets when no download is needed, or from the
                        // downloaded file when it exists. A font that cannot be loaded keeps the
                        // default face and an empty font res, so the next save stores an empty
                        // typeface.
                        textSticker.setTypeface(Typeface.DEFAULT);
                        textSticker.setFontRes("");
                        textSticker.setFontName(DataUtil.getFontName(""));
                        if (!TextUtils.isEmpty(entity.getTypeface())) {
                            if (entity.getTypeface().equals("sans")) {
                                textSticker.setTypeface(Typeface.SANS_SERIF);
                                textSticker.setFontRes("sans");
                                textSticker.setFontName(DataUtil.getFontName(""));
                            } else if (entity.getTypeface().equals("serif")) {
                                textSticker.setTypeface(Typeface.SERIF);
                                textSticker.setFontRes("serif");
                                textSticker.setFontName(DataUtil.getFontName(""));
                            } else {
                                FontEntity fontEntity = DataUtil.getFontByName(entity.getTypeface());
                                if (fontEntity != null) {
                                    if (!fontEntity.isNeedDownload()) {
                                        Typeface typeface = FontsUtils.getTypefaceFromAsset(entity.getTypeface(), aty);
                                        if (typeface != null) {
                                            textSticker.setTypeface(typeface);
                                            textSticker.setFontRes(entity.getTypeface());
                                            textSticker.setFontName(DataUtil.getFontName(entity.getTypeface()));
                                        }
                                    } else {
                                        if (FontsUtils.isFontsExists(entity.getTypeface())) {
                                            Typeface typeface = FontsUtils.getTypefaceFromFile(entity.getTypeface());
                                            if (typeface != null) {
                                                textSticker.setTypeface(typeface);
                                                textSticker.setFontRes(entity.getTypeface());
                                                textSticker.setFontName(DataUtil.getFontName(entity.getTypeface()));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        textSticker.setAlpha(entity.getAlpha());
                        textSticker.setCurTextSize(entity.getCurTextSize());
                        textSticker.setFakeBoldText(entity.isFakeBoldText());
                        textSticker.setItalic(entity.isItalic());
                        textSticker.setUnderline(entity.isUnderline());
                        textSticker.setLineSpacing(entity.getLineSpacing());
                        textSticker.setLetterSpacing(entity.getLetterSpacing());
                        // Stroke settings are applied only when the saved sticker had a stroke,
                        // matching savePhoster, which writes them only in that case.
                        if (entity.isHasStroke()) {
                            textSticker.setHasStroke(entity.isHasStroke());
                            textSticker.setStrokeColor(entity.getStrokeColor());
                        }

                        // Alignment codes are 0 for normal, 1 for centre and anything else for
                        // opposite, the same mapping savePhoster writes.
                        if (entity.getAlignType() == 0) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        } else if (entity.getAlignType() == 1) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        } else {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                        }

                        textSticker.resizeText();

                        textSticker.setMatrix(getMatrixValue(entity.getMatrixValues()));

                        stickers.add(textSticker);
                    }
                }
                return stickers;
            }

            @Override
            public void onSuccess(List<Sticker> result) {
                dismissProgressBarDialog();

                // Stickers are resumed in list order, which is the saved layer order. setLayerView
                // then reads the sticker view to build its rows. recordInitialState must come
                // after both, so its snapshot contains every restored sticker.
                for (Sticker s : result) {
                    stickerView.resumeSticker(s);
                }
                //重置图层
                setLayerView();
                //记录初始状态
                recordInitialState();
                dismissLoading();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissProgressBarDialog();
                dismissLoading();
            }
        });
    }

    //初始化模板
    private void mubanSticker() {
        // Template loading follows the same pattern as resetPhoster. On an IO thread the template
        // is looked up by name and index in the festival or the regular set. Every absent
        // background, sticker image and downloadable font is queued, the queue downloads in order,
        // and then resetMoban builds the canvas.
        showProgressBarDialog();
        showProgress(0, "正在下载字体…");

        boolean isFestival = getIntent().getBooleanExtra("is_festival", false);
        String name = getIntent().getStringExtra("moule_name");
        int index = getIntent().getIntExtra("moule_index", 0);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<MouldEntity.ResultsBean>() {
            @Override
            public MouldEntity.ResultsBean doInBackground() throws Throwable {
                MouldEntity.ResultsBean mouldInfo;

                if (isFestival) {
                    mouldInfo = mPresenter.getFestivalMouldInfo(name, index);
                } else {
                    mouldInfo = mPresenter.getMouldInfo(name, index);
                }

                downloadBeanList.clear();
                // The template background image is always checked, even when the template uses a
                // colour background.
                if (!ImageUtils.isImage(Constants.BASE_IMAGE + mouldInfo.getBgName() + ".webp")) {
                    downloadBeanList.add(new DownloadBean(0,
                            "http://assets.example/static/images/"
                                    + mouldInfo.getBgName() + ".webp"));
                }
                for (MouldEntity.ResultsBean.DrawableStickerBean sticker : mouldInfo.getDrawableSticker()) {
                    if (!ImageUtils.isImage(Constants.BASE_IMAGE + sticker.getName() + ".webp")) {
                        DownloadBean downloadBean = new DownloadBean(0,
                                "http://assets.example/static/images/"
                                        + sticker.getName() + ".webp");
                        // contains relies on DownloadBean equality, so an image that a template
                        // uses several times is queued only once.
                        if (!downloadBeanList.contains(downloadBean)) {
                            downloadBeanList.add(downloadBean);
                        }
                    }
                }
                for (MouldEntity.ResultsBean.TextStickerBean sticker : mouldInfo.getTextSticker()) {
                    FontEntity fontEntity = DataUtil.getFontByName(sticker.getTypeface());
                    if (fontEntity != null) {
                        // Only fonts that are marked as needing a download and are not yet present
                        // are queued. Asset fonts are read from the app's assets.
                        if (fontEntity.isNeedDownload()) {
                            if (!FontsUtils.isFontsExists(fontEntity.getRes())) {
                                DownloadBean downloadBean = new DownloadBean(1,
                                        fontEntity.getUrl());
                                if (!downloadBeanList.contains(downloadBean)) {
                                    downloadBeanList.add(downloadBean);
                                }
                            }
                        }
                    }
                }
                LogUtils.LogShow(GsonUtils.toJson(downloadBeanList));

                downloadCount = downloadBeanList.size();
                if (downloadCount > 0) {
                    execProgress = 0;
                    progressRatio = 100 / downloadCount / 100f;
                }

                return mouldInfo;
            }

            @Override
            public void onSuccess(MouldEntity.ResultsBean result) {
                // With nothing to fetch, the progress dialog is closed here, because resetMoban
                // does not close it itself.
                if (downloadCount > 0) {
                    mubanSticker(result, 0);
                } else {
                    dismissProgressBarDialog();
                    resetMoban(result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissProgressBarDialog();
            }
        });
    }

    /**
     * Sequential download chain like the saved-poster one. On the last entry, whether it succeeded
     * or failed, the progress dialog closes and resetMoban builds the template.
     */
    private void mubanSticker(MouldEntity.ResultsBean mouldInfo, int position) {
        DownloadBean downloadBean = downloadBeanList.get(position);
        String dest;
        if (downloadBean.getType() == 0) {
            dest = Constants.BASE_IMAGE + FileUtils.getFileName(downloadBean.getUrl());
        } else {
            dest = PathUtils.getInternalAppFilesPath() + "/fonts/" + FileUtils.getFileName(downloadBean.getUrl());
        }
        LogUtils.LogShow("download : " + downloadBean.getUrl());
        OkHttpUtils.get().url(downloadBean.getUrl())
                .build().execute(new FileCallBack(FileUtils.getDirName(dest), FileUtils.getFileName(dest)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                execProgress += (int) (progressRatio * 100);
                if (position == downloadBeanList.size() - 1) {
                    dismissProgressBarDialog();
                    resetMoban(mouldInfo);
                } else {
                    mubanSticker(mouldInfo, position + 1);
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                if (progress < 0 || progress > 1) {
                    return;
                }
                int cur = (int) (progress * 100);
                LogUtils.LogShow("progress : " + cur);
                if (cur < 0 || cur > 100) {
                    return;
                }
                int percent = (int) (execProgress + cur * progressRatio);
                showProgress(percent, "正在下载字体…");
            }

            @Override
            public void onResponse(File response, int id) {
                execProgress += (int) (progressRatio * 100);
                if (position == downloadBeanList.size() - 1) {
                    dismissProgressBarDialog();
                    resetMoban(mouldInfo);
                } else {
                    mubanSticker(mouldInfo, position + 1);
                }
            }
        });
    }

    /**
     * Builds the template on the main thread. It sets the background, then appends every image
     * sticker in order, then adds the text stickers, each inserted at its template index or
     * appended. It finishes with the layer list and the initial undo state.
     */
    private void resetMoban(MouldEntity.ResultsBean mouldInfo) {
        //背景
        if (mouldInfo.getBg() == 1) {
            // Only background kinds 1 and 3 are recognised. Any other value leaves bgFlag at 0,
            // and complete then asks for a background before saving.
            bgFlag = 1;
            bgPath = mouldInfo.getBgName();
            //加载图片（插入）
            Glide.with(aty).load(Constants.BASE_IMAGE + mouldInfo.getBgName() + ".webp")
                    .into(mViewBinding.bgimage);
        } else if (mouldInfo.getBg() == 3) {
            bgFlag = 3;
            //使用颜色
            mViewBinding.bgimage.setImageDrawable(new ColorDrawable(ColorUtils.string2Int(mouldInfo.getBgColor())));
        }
        //插入图片
        for (MouldEntity.ResultsBean.DrawableStickerBean sticker : mouldInfo.getDrawableSticker()) {
            //网络图片 取本地
            Drawable drawable = BitmapUtils.getStickerDrawable(Constants.BASE_IMAGE + sticker.getName() + ".webp");
            // Template images are kept as resource-named files, so storage is false and the name
            // is what savePhoster records. The drawable is read directly from the downloaded .webp
            // file.
            DrawableSticker drawableSticker = new DrawableSticker(drawable);
            drawableSticker.setStorage(false);
            drawableSticker.setResName(sticker.getName());

            Matrix newMatrix = getMatrixValue(sticker.getMatrix());
            // Post-scaling scales the translation as well, so positions and sizes shrink or grow
            // together: at 0.667, a sticker translated 540 pixels moves to 360. A scale of exactly
            // 1 skips the call.
            if (matrixScale > 1) {
                newMatrix.postScale(matrixScale, matrixScale);
            } else if (matrixScale < 1) {
                newMatrix.postScale(matrixScale, matrixScale);
            }
            drawableSticker.setMatrix(newMatrix);

            stickerView.resumeSticker(drawableSticker);
        }
        //插入文本
        for (MouldEntity.ResultsBean.TextStickerBean sticker : mouldInfo.getTextSticker()) {
            TextSticker textSticker = new TextSticker(mContext);
            textSticker.setText(sticker.getText());
            textSticker.setAlpha(sticker.getAlpha());
            textSticker.setTextColor(ColorUtils.string2Int(sticker.getColor()));
            textSticker.setCurTextSize(sticker.getSize());

            textSticker.setTypeface(Typeface.DEFAULT);
            textSticker.setFontRes("");
            textSticker.setFontName(DataUtil.getFontName(""));
            if (!TextUtils.isEmpty(sticker.getTypeface())) {
                if (sticker.getTypeface().equals("sans")) {
                    textSticker.setTypeface(Typeface.SANS_SERIF);
                    textSticker.setFontRes("sans");
                    textSticker.setFontName(DataUtil.getFontName(""));
                } else if (sticker.getTypeface().equals("serif")) {
                    textSticker.setTypeface(Typeface.SERIF);
                    textSticker.setFontRes("serif");
                    textSticker.setFontName(DataUtil.getFontName(""));
                } else {
                    FontEntity fontEntity = DataUtil.getFontByName(sticker.getTypeface());
                    if (fontEntity != null) {
                        if (!fontEntity.isNeedDownload()) {
                            Typeface typeface = FontsUtils.getTypefaceFromAsset(sticker.getTypeface(), aty);
                            if (typeface != null) {
                                textSticker.setTypeface(typeface);
                                textSticker.setFontRes(sticker.getTypeface());
                                textSticker.setFontName(DataUtil.getFontName(sticker.getTypeface()));
                            }
                        } else {
                            if (FontsUtils.isFontsExists(sticker.getTypeface())) {
                                Typeface typeface = FontsUtils.getTypefaceFromFile(sticker.getTypeface());
                                if (typeface != null) {
                                    textSticker.setTypeface(typeface);
                                    textSticker.setFontRes(sticker.getTypeface());
                                    textSticker.setFontName(DataUtil.getFontName(sticker.getTypeface()));
                                }
                            } else {
                                // If a font still does not exist after the download chain, a toast
                                // is shown and the text keeps the default face.
                                ToastUtil.showShortToast("下载字体失败！");
                            }
                        }
                    }
                }
            }

            textSticker.setFakeBoldText(sticker.isBold());
            textSticker.setItalic(sticker.isItalic());
            textSticker.setUnderline(sticker.isUnderline());
            textSticker.setLineSpacing(sticker.getLineSpacing());
            textSticker.setLetterSpacing(sticker.getLetterSpacing());

            if (sticker.getAlign() == 0) {
                textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
            } else if (sticker.getAlign() == 1) {
                textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            } else {
                textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
            }

            if (sticker.isHasStroke()) {
                textSticker.setHasStroke(true);
                textSticker.setStrokeColor(ColorUtils.string2Int(sticker.getStrokeColor()));
            }

            Matrix newMatrix = getMatrixValue(sticker.getMatrix());
            if (matrixScale > 1) {
                newMatrix.postScale(matrixScale, matrixScale);
            } else if (matrixScale < 1) {
                newMatrix.postScale(matrixScale, matrixScale);
            }
            textSticker.setMatrix(newMatrix);

            textSticker.resizeText();

            // An index lets a template place text between images at that layer position. Without
            // one, the text is appended at the end of the sticker list.
            if (sticker.getIndex() >= 0) {
                stickerView.resumeSticker(sticker.getIndex(), textSticker);
            } else {
                stickerView.resumeSticker(textSticker);
            }
        }
        //设置图层
        setLayerView();

        // Taken after setLayerView, so the initial snapshot holds every template sticker and the
        // background set above.
        recordInitialState();
    }

    /**
     * Wires every toolbar button to onClick and routes the sticker view's callbacks. Adding,
     * deleting, finishing a drag, finishing a zoom and flipping each push a sticker snapshot.
     * Clicks, touches and double taps only change the selection and the popups.
     */
    @Override
    public void initListener(View rootView) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llAddText.setOnClickListener(this);
        mViewBinding.llAddImage.setOnClickListener(this);
        mViewBinding.llAddMaterial.setOnClickListener(this);
        mViewBinding.llAddBackground.setOnClickListener(this);
        mViewBinding.container.setOnClickListener(this);
        mViewBinding.tvLayer.setOnClickListener(this);
        mViewBinding.tvComplete.setOnClickListener(this);
        mViewBinding.tvMatrix.setOnClickListener(this);
        mViewBinding.llVip.setOnClickListener(this);
        mViewBinding.tvUndo.setOnClickListener(this);
        mViewBinding.tvRedo.setOnClickListener(this);
        mViewBinding.llLock.setOnClickListener(this);
        mViewBinding.llCopy.setOnClickListener(this);
        mViewBinding.llSort.setOnClickListener(this);
        mViewBinding.llDelete.setOnClickListener(this);

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerAdded");
                if (layerAdapter != null) {
                    // A new sticker is appended to the layer rows, and the list scrolls to the
                    // last row, which is where addData placed it.
                    layerAdapter.addData(sticker);
                    updateLayer();

                    mViewBinding.rvLayer.scrollToPosition(layerAdapter.getData().size() - 1);
                }

                // takeHistory also empties redoOpts, so any new change discards the redo history.
                takeHistory();

                showEditIcon();
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerClicked");
                // If a text popup is already open, it is pointed at the clicked sticker instead of
                // a new one being created. dismissAll then closes every popup except the one of
                // the excluded type.
                if (sticker instanceof TextSticker) {
                    if (addTextPopup != null) {
                        addTextPopup.setTextSticker((TextSticker) sticker);
                    } else {
                        showInputTextPopup((TextSticker) sticker);
                    }
                    dismissAll(addTextPopup);
                } else {
                    DrawableSticker drawableSticker = (DrawableSticker) sticker;
                    showImageConfigPopup(drawableSticker);
                    dismissAll(imageConfigPopup);
                }
                updateLayer();

                // getPosition returns -1 for a sticker that is not in the view, and in that case
                // the layer list is not scrolled.
                int pos = stickerView.getPosition(sticker);
                if (-1 != pos) {
                    mViewBinding.rvLayer.scrollToPosition(pos);
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerDeleted");
                dismissAll();
                // The deleted sticker's row is removed and the selection flags refreshed before
                // the snapshot, which then no longer includes that sticker.
                layerAdapter.remove(sticker);
                updateLayer();

                takeHistory();

                showEditIcon();
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerDragFinished");
                updateLayer();

                takeHistory();
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerTouchedDown");
                showEditIcon();
            }

            @Override
            public void onStickerTouchedMove(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerTouchedMove");

                // Moving a sticker closes every open popup.
                dismissAll();
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerZoomFinished");
                updateLayer();

                takeHistory();
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerFlipped");
                takeHistory();
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d("StickerView", "onStickerDoubleTapped");
                // A double tap opens the text editor only when no text popup is open; image
                // stickers ignore it.
                if (sticker instanceof TextSticker) {
                    if (addTextPopup == null) {
                        showInputTextPopup((TextSticker) sticker);
                    }
                }
            }

            @Override
            public void onStickerNotClicked() {
                Log.d("StickerView", "onStickerNotClicked");
                // A tap on empty canvas clears the selection, hides the edit bar and shows the VIP
                // bar to non-members, the same as a tap on the container.
                stickerView.clearCurrentStickerSelect();
                dismissAll();
                updateLayer();

                mViewBinding.llEdit.setVisibility(View.GONE);
                if (MemberSanUtil.isMember()) {
                    mViewBinding.llVip.setVisibility(View.GONE);
                } else {
                    mViewBinding.llVip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRefresh() {
                if (layerAdapter != null) {
                    // Replaces the layer rows with the sticker view's current list, so the rows
                    // follow any reordering or reload done inside the view.
                    layerAdapter.setNewInstance(stickerView.getStickers());
                    updateLayer();
                }
            }
        });
    }

    /**
     * Creates a new adapter on each call, seeded with the current stickers in the same order, so
     * layer row i is sticker i. It runs once for a blank canvas and once after each load finishes.
     */
    private void setLayerView() {
        mViewBinding.rvLayer.setLayoutManager(new LinearLayoutManager(this));
        layerAdapter = new LayerAdapter();
        mViewBinding.rvLayer.setAdapter(layerAdapter);
        List<Sticker> stickerList = stickerView.getStickers();
        if (stickerList.size() > 0) {
            layerAdapter.addData(stickerList);
        }
        layerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Sticker sticker = layerAdapter.getItem(position);
                dismissAll();
                
                stickerView.setCurrentSticker(sticker);
                updateLayer();
                
                showEditIcon();
                
                // A locked sticker is still selected and shows the edit bar, so it can be
                // unlocked, but no editing popup opens for it.
                if (sticker.isLocked()) {
                    return;
                }
                if (sticker instanceof TextSticker) {
                    if (addTextPopup != null) {
                        addTextPopup.setTextSticker((TextSticker) sticker);
                    } else {
                        showInputTextPopup((TextSticker) sticker);
                    }
                    dismissAll(addTextPopup);
                } else {
                    DrawableSticker drawableSticker = (DrawableSticker) sticker;
                    showImageConfigPopup(drawableSticker);
                    dismissAll(imageConfigPopup);
                }

                lastPosition = position;
            }
        });

        layerAdapter.getDraggableModule().setSwipeEnabled(false);
        layerAdapter.getDraggableModule().setDragEnabled(true);
        layerAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {
                // Each drag step swaps the same two indices in the sticker view that the adapter
                // just moved, which keeps canvas order and row order equal.
                stickerView.swapLayers(from, to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {

            }
        });
    }

    /**
     * 更新图层选中状态
     */
    private void updateLayer() {
        // Only the sticker view's current sticker ends up selected. The rows read that flag, so
        // notifyDataSetChanged redraws every row's highlight.
        for (Sticker sticker : stickerView.getStickers()) {
            sticker.setSelected(false);
        }
        if (stickerView.getCurrentSticker() != null) {
            stickerView.getCurrentSticker().setSelected(true);
        }
        if (layerAdapter != null) {
            layerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles choices that the popups post, on the main thread. Ids 100 to 102 add or replace an
     * image sticker, and 103 to 106 concern the background. Where takeHistoryBg is called, it runs
     * before the flag and path change, so its entry records the background being replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        DrawableSticker drawableSticker;
        switch (event.getEventId()) {
            case 100://素材
                // Id 100 carries a drawable resource id. Its resource name becomes the resName
                // that savePhoster stores, and adding the sticker fires onStickerAdded, which
                // records history.
                int drawableId = (int) event.getObj();
                Drawable drawable = ContextCompat.getDrawable(PhosterEditorActivity.this
                        , drawableId);
                drawableSticker = new DrawableSticker(drawable);
                drawableSticker.setStorage(false);
                drawableSticker.setResName(ResUtils.getName(drawableId));
                stickerView.addSticker(drawableSticker);
                showImageConfigPopup(drawableSticker);

                if (galleryPopup != null) {
                    galleryPopup.dismiss();
                    galleryPopup = null;
                }
                if (materialPopup != null) {
                    materialPopup.dismiss();
                    materialPopup = null;
                }
                break;
            case 101://外部图片
                showLoading();
                String path = (String) event.getObj();
                // A one-element array lets the background task set the saved file path while the
                // variable stays effectively final for the inner class.
                String[] imagePath = {""};
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Drawable>() {
                    @Override
                    public Drawable doInBackground() throws Throwable {
                        //根据路径压缩处理图片，保存图片文件
                        if (ImageUtils.getImageType(path) == ImageUtils.ImageType.TYPE_JPG) {
                            imagePath[0] = FileUtil.getTempJpgFile();
                            Bitmap bitmap = BitmapUtils.compressBitmapByPath(aty, path, Bitmap.CompressFormat.JPEG);
                            ImageUtils.save(bitmap, imagePath[0], Bitmap.CompressFormat.JPEG);
                            return ImageUtils.bitmap2Drawable(bitmap);
                        } else {
                            imagePath[0] = FileUtil.getTempImageFile();
                            Bitmap bitmap = BitmapUtils.compressBitmapByPath(aty, path, Bitmap.CompressFormat.PNG);
                            ImageUtils.save(bitmap, imagePath[0], Bitmap.CompressFormat.PNG);
                            return ImageUtils.bitmap2Drawable(bitmap);
                        }
                    }

                    @Override
                    public void onSuccess(Drawable result) {
                        dismissLoading();
                        // storage true, together with the temp file path, marks the sticker as
                        // external; savePhoster later writes its bitmap to a lasting file.
                        DrawableSticker imageSticker = new DrawableSticker(result);
                        imageSticker.setStorage(true);
                        imageSticker.setImagePath(imagePath[0]);
                        stickerView.addSticker(imageSticker);
                        showImageConfigPopup(imageSticker);

                        if (galleryPopup != null) {
                            galleryPopup.dismiss();
                            galleryPopup = null;
                        }
                        if (materialPopup != null) {
                            materialPopup.dismiss();
                            materialPopup = null;
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        dismissLoading();
                    }
                });
                break;
            case 102://图片编辑
                String cropPath = (String) event.getObj();
                // Id 102 carries the path of a cropped image for the selected sticker. With no
                // selection, nothing happens.
                DrawableSticker sticker = (DrawableSticker) stickerView.getCurrentSticker();
                if (sticker == null) {
                    return;
                }
                showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Drawable>() {
                    @Override
                    public Drawable doInBackground() throws Throwable {
                        return ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(cropPath));
                    }

                    @Override
                    public void onSuccess(Drawable result) {
                        dismissLoading();
                        // The replacement keeps the original path, storage flag and resource name
                        // and is marked as cropped, so savePhoster writes its bitmap to a file
                        // instead of recording the resource name. Its layer row is replaced at the
                        // old sticker's index.
                        DrawableSticker newSticker = new DrawableSticker(result);
                        newSticker.setImagePath(sticker.getImagePath());
                        newSticker.setStorage(sticker.isStorage());
                        newSticker.setResName(sticker.getResName());
                        newSticker.setCrop(true);
                        newSticker.setCropPath(cropPath);
                        stickerView.replace(sticker, newSticker);

                        int position = layerAdapter.getData().indexOf(sticker);
                        layerAdapter.setData(position, newSticker);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        dismissLoading();
                    }
                });
                break;

            case 103://资源背景
                // Resource backgrounds store the resource name, so undo and reopened posters can
                // look the id up again.
                takeHistoryBg();
                bgFlag = 4;
                int drawableResId = (int) event.getObj();
                bgPath = ResUtils.getName(drawableResId);
                Glide.with(aty).load(drawableResId)
                        .into(mViewBinding.bgimage);
                break;
            case 104://图片背景
                takeHistoryBg();
                bgFlag = 2;

                String localPath = (String) event.getObj();
                bgPath = localPath;
                Glide.with(aty).load(localPath)
                        .into(mViewBinding.bgimage);

                // Picking a local image closes the background popup; resource and colour picks
                // leave it open for further choices.
                if (backgroundPopup != null) {
                    backgroundPopup.dismiss();
                    backgroundPopup = null;
                }
                break;
            case 105://纯色背景
                bgFlag = 3;
                int color = (int) event.getObj();
                mViewBinding.bgimage.setImageDrawable(new ColorDrawable(color));
                break;
            case 106://改变背景颜色
                // Id 106 only records the current background as an undo entry and does not change
                // it.
                takeHistoryBg();
                break;
            default:
                break;
        }
    }

    private int lastPosition = -1;

    @Override
    public void onClick(View v) {
        // From completion onward, each action first checks CountDownUtil.isDoubleClick and returns
        // when it reports true.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_add_text:
                showInputTextPopup(null);
                break;
            case R.id.ll_add_image:
                galleryPopup = new GalleryPopup(aty, mViewBinding);
                galleryPopup.showPopup();
                break;
            case R.id.ll_add_material:
                materialPopup = new MaterialPopup(aty, mViewBinding);
                materialPopup.showPopup();
                break;
            case R.id.ll_add_background:
                backgroundPopup = new BackgroundPopup(aty, mViewBinding);
                backgroundPopup.showPopup();
                break;
            case R.id.container:
                // Clears the selection the same way onStickerNotClicked does.
                stickerView.clearCurrentStickerSelect();
                updateLayer();
                dismissAll();

                mViewBinding.llEdit.setVisibility(View.GONE);
                if (MemberSanUtil.isMember()) {
                    mViewBinding.llVip.setVisibility(View.GONE);
                } else {
                    mViewBinding.llVip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_layer:
                // The button's selected state doubles as the flag for whether the layer panel is
                // open.
                if (mViewBinding.tvLayer.isSelected()) {
                    mViewBinding.tvLayer.setSelected(false);
                    mViewBinding.llLayer.setVisibility(View.GONE);
                } else {
                    mViewBinding.tvLayer.setSelected(true);
                    mViewBinding.llLayer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_complete://完成
                if (CountDownUtil.isDoubleClick()) return;
                // Without storage permission, an explanation dialog comes first and the request
                // starts only from its positive button. With permission already granted, the
                // request path runs at once and leads to complete.
                if (!XXPermissions.isGranted(mContext, Permission.Group.STORAGE)) {
                    new MaterialDialog.Builder(mContext)
                            .title("权限申请")
                            .content("此功能需要授予存储权限，用于保存制作的海报")
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .negativeText("取消")
                            .positiveText("去申请")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    checkStoragePermissions();
                                }
                            })
                            .show();
                } else {
                    checkStoragePermissions();
                }
                break;
            case R.id.tv_matrix:
                if (CountDownUtil.isDoubleClick()) return;
                // Logs each sticker's matrix values with a 1-based index; nothing on the canvas
                // changes.
                for (int i = 0; i < stickerView.getStickers().size(); i++) {
                    LogUtils.LogShow((i + 1) + "getMatrixValues = " + Arrays.toString(
                            stickerView.getStickers().get(i).getMatrixValues()));
                }
                break;
            case R.id.ll_vip:
                if (CountDownUtil.isDoubleClick()) return;
                JumpRecharge();
                break;
            case R.id.tv_undo://撤销
                if (CountDownUtil.isDoubleClick()) return;
                LogUtils.LogShow("undoOpts = " + undoOpts.size());
                // The undo and redo buttons' selected state doubles as their enabled flag, so taps
                // while a button is deselected are ignored.
                if (!mViewBinding.tvUndo.isSelected()) {
                    return;
                }
                undo();
                break;
            case R.id.tv_redo://重做
                if (CountDownUtil.isDoubleClick()) return;
                if (!mViewBinding.tvRedo.isSelected()) {
                    return;
                }
                redo();
                break;
            case R.id.ll_lock://图层锁定
                if (CountDownUtil.isDoubleClick()) return;
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker == null) return;
                // Toggling the lock updates the lock button's state, and locking also closes every
                // popup.
                currentSticker.setLocked(!currentSticker.isLocked());
                mViewBinding.llLock.setSelected(currentSticker.isLocked());
                updateLayer();
                if (currentSticker.isLocked()) {
                    dismissAll();
                }
                break;
            case R.id.ll_copy://复制
                if (CountDownUtil.isDoubleClick()) return;
                Sticker copySticker = stickerView.getCurrentSticker();
                if (copySticker == null) return;
                // Copy, sort and delete each refuse a locked sticker with a toast.
                if (copySticker.isLocked()) {
                    ToastUtil.showShortToast("请先解除锁定");
                    return;
                }
                if (copySticker instanceof TextSticker) {
                    copyText((TextSticker) copySticker);
                } else if (copySticker instanceof DrawableSticker) {
                    copyDrawable((DrawableSticker) copySticker);
                }
                break;
            case R.id.ll_sort://排序
                if (CountDownUtil.isDoubleClick()) return;
                Sticker sortSticker = stickerView.getCurrentSticker();
                if (sortSticker == null) return;
                if (sortSticker.isLocked()) {
                    ToastUtil.showShortToast("请先解除锁定");
                    return;
                }
                showSortList(sortSticker);
                break;
            case R.id.ll_delete://删除
                if (CountDownUtil.isDoubleClick()) return;
                Sticker deleteSticker = stickerView.getCurrentSticker();
                if (deleteSticker == null) return;
                if (deleteSticker.isLocked()) {
                    ToastUtil.showShortToast("请先解除锁定");
                    return;
                }
                stickerView.removeCurrentSticker();
                break;
        }
    }

    /**
     * The four menu entries map to swap targets by index. With 4 stickers and the chosen one at
     * index 1, entry 0 swaps 1 and 3, entry 1 swaps 1 and 2, entry 2 swaps 1 and 0, and entry 3
     * swaps 1 and 0. Targets are clamped, so moving index 3 up swaps it with itself. The layer
     * rows are then rebuilt from the sticker view.
     */
    private void showSortList(Sticker sticker) {
        new XPopup.Builder(aty)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(mViewBinding.llSort)
                .isCenterHorizontal(true)
                .asAttachList(new String[]{"置于顶层", "上移一层", "下移一层", "置于底层"}, new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The index is read when an entry is chosen, not when the menu opens, so
                        // it reflects any change made in between.
                        int stickerIndex = stickerView.getPosition(sticker);
                        switch (position) {
                            case 0:
                                stickerView.swapLayers(stickerIndex, stickerView.getStickerCount() - 1);
                                break;
                            case 1:
                                stickerIndex = stickerIndex + 1;
                                if (stickerIndex > stickerView.getStickerCount() - 1) {
                                    stickerIndex = stickerView.getStickerCount() - 1;
                                }
                                stickerView.swapLayers(stickerView.getPosition(sticker), stickerIndex);
                                break;
                            case 2:
                                stickerIndex = stickerIndex - 1;
                                if (stickerIndex < 0) {
                                    stickerIndex = 0;
                                }
                                stickerView.swapLayers(stickerView.getPosition(sticker), stickerIndex);
                                break;
                            case 3:
                                stickerView.swapLayers(stickerIndex, 0);
                                break;
                        }
                        if (layerAdapter != null) {
                            layerAdapter.setNewInstance(stickerView.getStickers());
                            updateLayer();
                        }
                    }
                }).show();
    }

    /**
     * 文字复制
     */
    private void copyText(TextSticker from) {
        // Builds a new text sticker from the source's text, colour, size, alpha, font and styling.
        // It reloads the typeface by font res the same way the loaders do and places the copy 10
        // pixels right and down from the source.
        TextSticker newText = new TextSticker(mContext);
        newText.setText(from.getText());
        newText.setTextColor(from.getColor());
        newText.setCurTextSize(from.getCurTextSize());
        newText.setAlpha(from.getAlpha());
        newText.setTypeface(Typeface.DEFAULT);
        newText.setFontRes(from.getFontRes());
        newText.setFontName(from.getFontName());
        // When the font res is not in the font list, the copy keeps the default face but still
        // carries the source's font res and font name.
        FontEntity fontEntity = DataUtil.getFontByName(from.getFontRes());
        if (fontEntity != null) {
            if (!fontEntity.isNeedDownload()) {
                Typeface typeface = FontsUtils.getTypefaceFromAsset(from.getFontRes(), aty);
                if (typeface != null) {
                    newText.setTypeface(typeface);
                }
            } else {
                if (FontsUtils.isFontsExists(from.getFontRes())) {
                    Typeface typeface = FontsUtils.getTypefaceFromFile(from.getFontRes());
                    if (typeface != null) {
                        newText.setTypeface(typeface);
                    }
                }
            }
        }

        newText.setFakeBoldText(from.isFakeBoldText);
        newText.setItalic(from.isItalic);
        newText.setUnderline(from.isUnderline);
        newText.setLineSpacing(from.lineSpacingMultiplier);
        newText.setLetterSpacing(from.letterSpacing);
        newText.setTextAlign(from.alignment);

        newText.resizeText();

        Matrix matrix = new Matrix();
        matrix.setValues(from.getMatrixValues());
        // postTranslate applies after the source's rotation and scale, so the offset is 10 screen
        // pixels however the source is transformed.
        matrix.postTranslate(10.0f, 10.0f);
        newText.setMatrix(matrix);
        stickerView.resumeSticker1(newText);
    }

    /**
     * 复制图片
     */
    private void copyDrawable(DrawableSticker from) {
        // The copy is built on the source's drawable and takes its alpha, storage flag, path,
        // resource name and crop state, so it saves the same way. Like copyText, it is offset 10
        // pixels right and down.
        DrawableSticker newSticker = new DrawableSticker(from.getDrawable());
        newSticker.setAlpha(from.getAlpha());
        newSticker.setStorage(from.isStorage());
        newSticker.setImagePath(from.getImagePath());
        newSticker.setResName(from.getResName());
        newSticker.setCrop(from.isCrop());
        newSticker.setCropPath(from.getCropPath());
        newSticker.setCanCrop(from.isCanCrop());

        Matrix matrix = new Matrix();
        matrix.setValues(from.getMatrixValues());
        matrix.postTranslate(10.0f, 10.0f);
        newSticker.setMatrix(matrix);

        stickerView.resumeSticker1(newSticker);
    }

    /**
     * Requests the storage group, and complete runs only when every permission in it was granted.
     * A permanent denial offers to open the system permission settings; any other denial just
     * returns.
     */
    private void checkStoragePermissions() {
        XXPermissions.with(aty)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        if (all) {
                            complete();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            new MaterialDialog.Builder(aty)
                                    .title("权限提示")
                                    .content("此功能需要获取存储权限，否则无法正常使用，请前往设置打开")
                                    .cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .negativeText("取消")
                                    .positiveText("去设置")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            XXPermissions.startPermissionActivity(aty, permissions);
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * Saving requires a background. A reopened poster asks whether to overwrite it or save a new
     * one and sets saveType before savePhoster runs; every other mode saves a new record.
     */
    private void complete() {
        if (bgFlag == 0) {
            ToastUtil.showShortToast("请先添加背景哦");
            return;
        }
        if (editType == Constants.PHOSTER_RESET) {
            new MaterialDialog.Builder(this)
                    .title("保存")
                    .content("选择您的保存方式")
                    .negativeText("覆盖原文件")
                    .positiveText("保存为新文件")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            saveType = 1;
                            savePhoster();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            saveType = 0;
                            savePhoster();
                        }
                    })
                    .show();
        } else {
            saveType = 0;
            savePhoster();
        }
    }

    /**
     * Pops the newest entry and restores the state it stands for. Sticker and background entries
     * move to redoOpts, while blank and initial entries are pushed back so they stay as the floor.
     * Both button states are recomputed from the two lists afterwards.
     */
    private void undo() {
        if (undoOpts.isEmpty()) {
            mViewBinding.tvUndo.setSelected(false);
            return;
        }
        HistoryEntity undoOpt = undoOpts.remove(undoOpts.size() - 1);
        if (undoOpt.getType() == 0 || undoOpt.getType() == 1) {
            redoOpts.add(undoOpt);
        }

        LogUtils.LogShow(undoOpt.toString());
        switch (undoOpt.getType()) {
            case 0://贴纸操作
                // The popped entry holds the stickers after its change; the newest earlier sticker
                // or initial entry holds them before it, and none left means no stickers.
                HistoryEntity before = new HistoryEntity();
                for (HistoryEntity entry : undoOpts) {
                    if (entry.getType() == 0 || entry.getType() == 3) {
                        before = entry;
                    }
                }
                stickerView.refreshSticker(before);
                break;
            case 1://背景操作
                // The entry was recorded before its change, so applying its background brings back
                // the one that was replaced. An unknown flag clears the background.
                if (undoOpt.getBgFlag() == 1) {
                    bgFlag = 1;
                    bgPath = undoOpt.getBgPath();
                    Glide.with(aty).load(Constants.BASE_IMAGE + bgPath + ".webp")
                            .into(mViewBinding.bgimage);
                } else if (undoOpt.getBgFlag() == 2) {
                    bgFlag = 2;
                    bgPath = undoOpt.getBgPath();
                    Glide.with(aty).load(bgPath)
                            .into(mViewBinding.bgimage);
                } else if (undoOpt.getBgFlag() == 3) {
                    bgFlag = 3;
                    int color = undoOpt.getRes();
                    mViewBinding.bgimage.setImageDrawable(new ColorDrawable(color));
                } else if (undoOpt.getBgFlag() == 4) {
                    bgFlag = 4;
                    bgPath = undoOpt.getBgPath();
                    Glide.with(aty).load(ResUtils.getDrawableId(bgPath))
                            .into(mViewBinding.bgimage);
                } else {
                    bgFlag = 0;
                    bgPath = "";
                    mViewBinding.bgimage.setImageDrawable(null);
                }
                break;
            case 2://空白画布
                // Undoing onto the blank entry refreshes from an entry with no stickers, removes
                // the background and pushes a new blank entry back.
                stickerView.refreshSticker(undoOpt);
                bgFlag = 0;
                bgPath = "";
                mViewBinding.bgimage.setImageDrawable(null);
                mViewBinding.tvUndo.setSelected(false);

                HistoryEntity opt = new HistoryEntity();
                opt.setType(2);
                undoOpts.add(opt);
                break;
            case 3://初始状态
                // The initial entry restores the loaded stickers and the background flag and path
                // that recordInitialState saved.
                stickerView.refreshSticker(undoOpt);
                if (undoOpt.getBgFlag() == 1) {
                    bgFlag = 1;
                    bgPath = undoOpt.getBgPath();
                    Glide.with(aty).load(Constants.BASE_IMAGE + bgPath + ".webp")
                            .into(mViewBinding.bgimage);
                } else if (undoOpt.getBgFlag() == 2) {
                    bgFlag = 2;
                    bgPath = undoOpt.getBgPath();
                    Glide.with(aty).load(bgPath)
                            .into(mViewBinding.bgimage);
                } else if (undoOpt.getBgFlag() == 3) {
                    bgFlag = 3;
                    int color = undoOpt.getRes();
                    mViewBinding.bgimage.setImageDrawable(new ColorDrawable(color));
                } else if (undoOpt.getBgFlag() == 4) {
                    bgFlag = 4;
                    bgPath = undoOpt.getBgPath();
                    Glide.with(aty).load(ResUtils.getDrawableId(bgPath))
                            .into(mViewBinding.bgimage);
                } else {
                    bgFlag = 0;
                    bgPath = "";
                    mViewBinding.bgimage.setImageDrawable(null);
                }
                mViewBinding.tvUndo.setSelected(false);
                // recordInitialState re-pushes the initial snapshot, so the loaded template or poster can be
                // returned to but never undone past. It also leaves the undo button off.
                recordInitialState();
                break;
        }

        if (undoOpts.isEmpty()) {
            mViewBinding.tvUndo.setSelected(false);
        }

        // Redo is enabled whenever anything is left to redo.
        if (redoOpts.isEmpty()) {
            mViewBinding.tvRedo.setSelected(false);
        } else {
            mViewBinding.tvRedo.setSelected(true);
        }

        dismissAll();
        showEditIcon();
    }

    /**
     * Moves the newest redo entry back onto undoOpts and applies it. A sticker entry restores the
     * stickers it recorded, and a background entry applies its stored background. No other entry
     * types reach redoOpts.
     */
    private void redo() {
        if (redoOpts.isEmpty()) {
            mViewBinding.tvRedo.setSelected(false);
            return;
        }
        HistoryEntity redoOpt = redoOpts.remove(redoOpts.size() - 1);
        undoOpts.add(redoOpt);

        switch (redoOpt.getType()) {
            case 0://贴纸操作
                stickerView.refreshSticker(redoOpt);
                break;
            case 1://背景操作
                if (redoOpt.getBgFlag() == 1) {
                    bgFlag = 1;
                    bgPath = redoOpt.getBgPath();
                    Glide.with(aty).load(Constants.BASE_IMAGE + bgPath + ".webp")
                            .into(mViewBinding.bgimage);
                } else if (redoOpt.getBgFlag() == 2) {
                    bgFlag = 2;
                    bgPath = redoOpt.getBgPath();
                    Glide.with(aty).load(bgPath)
                            .into(mViewBinding.bgimage);
                } else if (redoOpt.getBgFlag() == 3) {
                    bgFlag = 3;
                    int color = redoOpt.getRes();
                    mViewBinding.bgimage.setImageDrawable(new ColorDrawable(color));
                } else if (redoOpt.getBgFlag() == 4) {
                    bgFlag = 4;
                    bgPath = redoOpt.getBgPath();
                    Glide.with(aty).load(ResUtils.getDrawableId(bgPath))
                            .into(mViewBinding.bgimage);
                } else {
                    bgFlag = 0;
                    bgPath = "";
                    mViewBinding.bgimage.setImageDrawable(null);
                }
                break;
        }

        if (undoOpts.isEmpty()) {
            mViewBinding.tvUndo.setSelected(false);
        } else {
            mViewBinding.tvUndo.setSelected(true);
        }

        if (redoOpts.isEmpty()) {
            mViewBinding.tvRedo.setSelected(false);
        } else {
            mViewBinding.tvRedo.setSelected(true);
        }

        dismissAll();
        showEditIcon();
    }

    /**
     * On an IO thread, renders the canvas to a PNG and describes the background and every sticker
     * in a PhosterEntity. It adds a watermarked JPEG for non-members and then adds or updates the
     * record. An IOException from a failed write lands in onFail, which shows a failure dialog and
     * keeps the editor open.
     */
    public void savePhoster() {
        showLoading("保存中...");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<PhosterEntity>() {
            @Override
            public PhosterEntity doInBackground() throws Throwable {
                PhosterEntity phosterEntity = new PhosterEntity();
                //尺寸
                if (!TextUtils.isEmpty(mSizeType)) {
                    phosterEntity.setSizeType(mSizeType);
                    // Zero sizes are left unset, so only free sizes carry numbers.
                    if (mSizeWidth > 0) {
                        phosterEntity.setSizeWidth(String.valueOf(mSizeWidth));
                    }
                    if (mSizeHeight > 0) {
                        phosterEntity.setSizeHeight(String.valueOf(mSizeHeight));
                    }
                }
                File phosterFile = FileUtil.getNewPngFile(mContext, "phoster");

                // The last argument of ImageUtils.save recycles the rendered bitmap after writing.
                // A false result throws, which ends the whole task.
                if (!ImageUtils.save(stickerView.createBitmap(), phosterFile, Bitmap.CompressFormat.PNG, true)) {
                    throw new IOException("poster not saved");
                }
                phosterEntity.setImagePath(phosterFile.getAbsolutePath());
                phosterEntity.setModifyTime(FileUtils.getFileLastModified(phosterFile));
                //保存背景信息
                switch (bgFlag) {
                    case 0:
                        phosterEntity.setBgType(0);
                        break;
                    case 1:
                        phosterEntity.setBgType(1);
                        phosterEntity.setBgImagePath(bgPath);
                        break;
                    case 2:
                        phosterEntity.setBgType(2);
                        // A local image background is written again from the bitmap currently
                        // shown, not from bgPath. A drawable that is not a BitmapDrawable leaves
                        // the path unset.
                        Drawable drawable = mViewBinding.bgimage.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            phosterEntity.setBgImagePath(FileUtil.save(mContext
                                    , ((BitmapDrawable) drawable).getBitmap(), false));
                        }
                        break;
                    case 3:
                        phosterEntity.setBgType(3);
                        Drawable colorDrawable = mViewBinding.bgimage.getDrawable();
                        // The colour is read back from the displayed ColorDrawable, because colour
                        // backgrounds keep no bgPath.
                        if (colorDrawable instanceof ColorDrawable) {
                            int bgColor = ((ColorDrawable) colorDrawable).getColor();
                            phosterEntity.setBgColor(bgColor);
                        }
                        break;
                    case 4:
                        phosterEntity.setBgType(4);
                        phosterEntity.setBgImagePath(bgPath);
                        break;
                }
                //保存贴纸信息
                List<StickerEntity> stickerEntities = new ArrayList<>();
                for (Sticker sticker : stickerView.getStickers()) {
                    StickerEntity stickerEntity = new StickerEntity();
                    if (sticker instanceof DrawableSticker) {//图片
                        DrawableSticker drawableSticker = (DrawableSticker) sticker;
                        // External and cropped images are both written out as files and stored as
                        // type 1 with a path. Only uncropped resource images keep type 0 and their
                        // resource name, which reloading looks up again.
                        if (drawableSticker.isStorage()) {//外部图片
                            stickerEntity.setDrawableType(1);

                            String fileName = FileUtil.save(mContext
                                    , ((BitmapDrawable) drawableSticker.getDrawable()).getBitmap(), true);
                            stickerEntity.setDrawablePath(fileName);
                        } else if (drawableSticker.isCrop()) {
                            stickerEntity.setDrawableType(1);
                            String fileName = FileUtil.save(mContext
                                    , ((BitmapDrawable) drawableSticker.getDrawable()).getBitmap(), true);
                            stickerEntity.setDrawablePath(fileName);
                        } else {//资源图片
                            stickerEntity.setDrawableType(0);
                            stickerEntity.setDrawableName(drawableSticker.getResName());
                        }
                        stickerEntity.setType(0);
                        stickerEntity.setColor(0);
                        stickerEntity.setAlpha(drawableSticker.getAlpha());
                    } else {//文字贴纸
                        TextSticker textSticker = (TextSticker) sticker;
                        stickerEntity.setType(1);
                        stickerEntity.setText(textSticker.getText());
                        stickerEntity.setColor(textSticker.getColor());
                        stickerEntity.setMinTextSizePixels(textSticker.getMinTextSizePixels());
                        stickerEntity.setMaxTextSizePixels(textSticker.getMaxTextSizePixels());
                        stickerEntity.setCurTextSize(textSticker.getCurTextSize());
                        stickerEntity.setTypeface(TextUtils.isEmpty(textSticker.getFontRes()) ? "" : textSticker.getFontRes());
                        stickerEntity.setAlpha(textSticker.getAlpha());
                        stickerEntity.setFakeBoldText(textSticker.isFakeBoldText);
                        stickerEntity.setItalic(textSticker.isItalic);
                        stickerEntity.setUnderline(textSticker.isUnderline);
                        stickerEntity.setLineSpacing(textSticker.lineSpacingMultiplier);
                        stickerEntity.setLetterSpacing(textSticker.letterSpacing);
                        if (textSticker.isHasStroke()) {
                            stickerEntity.setHasStroke(textSticker.isHasStroke());
                            stickerEntity.setStrokeColor(textSticker.getStrokeColor());
                        }

                        if (textSticker.alignment == Layout.Alignment.ALIGN_NORMAL) {
                            stickerEntity.setAlignType(0);
                        } else if (textSticker.alignment == Layout.Alignment.ALIGN_CENTER) {
                            stickerEntity.setAlignType(1);
                        } else {
                            stickerEntity.setAlignType(2);
                        }
                    }

                    // Values are joined with commas and no trailing comma; for example, values
                    // 1.0, 0.0 and 2.5 become "1.0,0.0,2.5".
                    float[] values = sticker.getMatrixValues();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < values.length; i++) {
                        float value = values[i];
                        if (i == values.length - 1) {
                            sb.append(value);
                        } else {
                            sb.append(value).append(",");
                        }
                    }
                    stickerEntity.setMatrixValues(sb.toString());

                    stickerEntities.add(stickerEntity);
                }
                phosterEntity.setStickers(stickerEntities);
                //保存水印
                if (!MemberSanUtil.isMember()) {//非会员有水印
                    File watermarkFile = FileUtil.getWatermarkFile(mContext, "phoster_water");
                    Bitmap waterBitmap = BitmapUtils.getMarkTextBitmap(aty, AppUtils.getAppName());
                    Bitmap bitmap = BitmapUtils.addWatermark(ImageUtils.getBitmap(phosterEntity.getImagePath()), waterBitmap, true);
                    //保存水印文件
                    if (!BitmapUtils.convertBitmap2Jpg(bitmap, watermarkFile.getAbsolutePath(), true)) {
                        throw new IOException("watermark not saved");
                    }
                    phosterEntity.setImageType(1);
                    phosterEntity.setMarkPath(watermarkFile.getAbsolutePath());
                } else {
                    phosterEntity.setImageType(0);
                }
                // Overwriting reuses the reopened poster's id with update; otherwise add creates a
                // new record.
                if (saveType == 1) {//覆盖
                    phosterEntity.setId(phosterEditId);
                    PhosterDbTool.update(phosterEntity);
                } else {
                    PhosterDbTool.add(phosterEntity);
                }
                return phosterEntity;
            }

            @Override
            public void onSuccess(PhosterEntity result) {
                dismissLoading();
                ToastUtil.showShortToast("已保存到我的作品");
                Intent intent = new Intent(aty, PhosterExportActivity.class);
                intent.putExtra("phoster_info", result);
                startActivity(intent);
                ActivityUtils.finishActivity(PhosterPreviewActivity.class);
                EventBus.getDefault().post(new MessageEvent(200));
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                showFailDialog("保存失败");
            }
        });
    }

    private void updateHistory() {
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The presenter is created only after the base class has set up, since it is built from
        // the activity reference.
        mPresenter = new PhosterPresenter(aty);
    }

    /**
     * With no sticker given, a default centred black text sticker is added first, which fires
     * onStickerAdded and its history entry; the popup then opens on it. A new popup object
     * replaces any previous reference.
     */
    private void showInputTextPopup(TextSticker sticker) {
        if (sticker == null) {
            sticker = new TextSticker(mContext, "点击编辑文字");
            sticker.setText("点击编辑文字");
            sticker.setTextColor(Color.BLACK);
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            sticker.resizeText();
            stickerView.addSticker(sticker);
        }
        addTextPopup = new AddTextPopup(aty, mViewBinding, sticker);
        addTextPopup.showInputTextPopup();
    }

    private void showImageConfigPopup(DrawableSticker sticker) {
        imageConfigPopup = new ImageConfigPopup(aty, mViewBinding, sticker);
        imageConfigPopup.showPopup();
    }

    /**
     * The edit bar and the VIP bar are never both shown. A selection shows the edit bar and
     * mirrors the sticker's lock state; no selection shows the VIP bar, to non-members only.
     */
    private void showEditIcon() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            mViewBinding.llEdit.setVisibility(View.GONE);
            if (MemberSanUtil.isMember()) {
                mViewBinding.llVip.setVisibility(View.GONE);
            } else {
                mViewBinding.llVip.setVisibility(View.VISIBLE);
            }
        } else {
            mViewBinding.llEdit.setVisibility(View.VISIBLE);
            mViewBinding.llVip.setVisibility(View.GONE);

            mViewBinding.llLock.setSelected(sticker.isLocked());
        }
    }

    /**
     * Closes and forgets every popup, so later clicks create new popup objects.
     */
    private void dismissAll() {
        if (addTextPopup != null) {
            addTextPopup.dismiss();
            addTextPopup = null;
        }
        if (galleryPopup != null) {
            galleryPopup.dismiss();
            galleryPopup = null;
        }
        if (imageConfigPopup != null) {
            imageConfigPopup.dismiss();
            imageConfigPopup = null;
        }
        if (materialPopup != null) {
            materialPopup.dismiss();
            materialPopup = null;
        }
        if (backgroundPopup != null) {
            backgroundPopup.dismiss();
            backgroundPopup = null;
        }
    }

    /**
     * Keeps any popup whose type matches the excluded object. Passing null closes them all,
     * because instanceof is false for null.
     */
    private void dismissAll(Object excludeObj) {
        if (addTextPopup != null && !(excludeObj instanceof AddTextPopup)) {
            addTextPopup.dismiss();
            addTextPopup = null;
        }
        if (galleryPopup != null && !(excludeObj instanceof GalleryPopup)) {
            galleryPopup.dismiss();
            galleryPopup = null;
        }
        if (imageConfigPopup != null && !(excludeObj instanceof ImageConfigPopup)) {
            imageConfigPopup.dismiss();
            imageConfigPopup = null;
        }
        if (materialPopup != null && !(excludeObj instanceof MaterialPopup)) {
            materialPopup.dismiss();
            materialPopup = null;
        }
        if (backgroundPopup != null && !(excludeObj instanceof BackgroundPopup)) {
            backgroundPopup.dismiss();
            backgroundPopup = null;
        }
    }

    /**
     * 记录每次操作记录
     */
    public void takeHistory() {
        // Records the sticker list after a change as a type 0 entry and clears redo, so undo goes
        // back to the previous sticker or initial entry.
        HistoryEntity historyEntity = new HistoryEntity();
        historyEntity.setType(0);
        historyEntity.setStickers(stickerView.getStickers(), aty);
        undoOpts.add(historyEntity);

        redoOpts.clear();
        if (undoOpts.size() > 0) {
            mViewBinding.tvUndo.setSelected(true);
        } else {
            mViewBinding.tvUndo.setSelected(false);
        }
        mViewBinding.tvRedo.setSelected(false);
    }

    public void takeHistoryBg() {
        // Called before a background change, so it records the outgoing background: the path for
        // image and resource kinds, the ColorDrawable's colour for colour backgrounds, and only
        // the flag when there is no background.
        HistoryEntity historyEntity = new HistoryEntity();
        historyEntity.setType(1);
        historyEntity.setBgFlag(bgFlag);
        if (bgFlag == 1) {
            historyEntity.setBgPath(bgPath);
        } else if (bgFlag == 2) {
            historyEntity.setBgPath(bgPath);
        } else if (bgFlag == 3) {
            Drawable colorDrawable = mViewBinding.bgimage.getDrawable();
            if (colorDrawable instanceof ColorDrawable) {
                int bgColor = ((ColorDrawable) colorDrawable).getColor();
                historyEntity.setRes(bgColor);
            }
        } else if (bgFlag == 4) {
            historyEntity.setBgPath(bgPath);
        }
        undoOpts.add(historyEntity);

        redoOpts.clear();
        if (undoOpts.size() > 0) {
            mViewBinding.tvUndo.setSelected(true);
        } else {
            mViewBinding.tvUndo.setSelected(false);
        }
        mViewBinding.tvRedo.setSelected(false);

        LogUtils.LogShow("undoOpts size = " + undoOpts.size());
    }

    private void recordInitialState() {
        // Snapshots the stickers and background after loading as a type 3 entry. The undo button
        // is turned off because this entry is the floor, not an action to undo; it turns on again
        // only with the next recorded change.
        HistoryEntity historyEntity = new HistoryEntity();
        historyEntity.setType(3);
        historyEntity.setStickers(stickerView.getStickers(), aty);
        historyEntity.setBgFlag(bgFlag);
        historyEntity.setBgPath(bgPath);
        undoOpts.add(historyEntity);

        mViewBinding.tvUndo.setSelected(false);
    }

    @Override
    public void onBackPressed() {
        // Once the editor is set up, undoOpts already holds the blank or initial entry, so leaving
        // normally asks for confirmation even when nothing was changed. Only an editor with both
        // lists empty closes directly.
        if (undoOpts.size() > 0 || redoOpts.size() > 0) {
            showConfirmDialog("提示", "尚未保存，您确定要退出吗？", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finishActivity();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs after the base teardown: the sticker view releases its stickers, and
        // FileUtil.deleteTempPath is called last.
        super.onDestroy();
        stickerView.releaseAll();
        FileUtil.deleteTempPath();
    }
}
