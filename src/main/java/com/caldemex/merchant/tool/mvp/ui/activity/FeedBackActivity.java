/*
 * Collects one feedback entry: a type chosen from a two-column grid, text of at least five
 * characters after trimming, and up to four images taken with the camera or picked from the
 * gallery. Types come from the presenter through showFeedbackTypes and are cached per user id in
 * SharedPreferences; the cache is used when the presenter delivers an empty list. Each picked
 * image is compressed and passed to the presenter's uploadImage, and showUploadedImage appends the
 * path it reports back. Submitting joins those paths with commas and passes them, with the type's
 * sort value and the text, to submitFeedback.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.view.EmojiInputWatcher;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackTypeBean;
import com.caldemex.merchant.tool.mvp.presenter.FeedBackPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.FeedBackImgListAdapter;
import com.caldemex.merchant.tool.mvp.ui.adapter.FeedBackTypeListAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerFeedBackComponent;

import app.merchant.di.FeedBackModule;

import app.mvp.FeedbackTypeView;

import compress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.utils.ArmsUtils;

import app.log.LogUtil;

import util.ActivityNavigator;
import util.ClickGuard;
import util.ImageSaveUtils;
import util.UploadCredentialUtil;

public class FeedBackActivity extends MyBaseActivity<FeedBackPresenter> implements FeedbackTypeView {
    @BindView(R.id.rv_image_list)
    RecyclerView rvImageList;
    @BindView(R.id.rv_feedback_type)
    RecyclerView rvFeedBackType;
    @BindView(R.id.tv_feed_back_commit)
    TextView tvFeedBackCommit;
    @BindView(R.id.et_feed_content)
    EditText etFeedContent;
    @BindView(R.id.tv_text_quantity)
    TextView tvTextQuantity;
    @BindView(R.id.sv_feedback)
    ScrollView svFeedback;
    @BindView(R.id.ll_feedback_root)
    LinearLayout llFeedbackRoot;
    @BindView(R.id.tv_picture_quantity)
    TextView tvPictureQuantity;

    /**
     * The same list instance is handed to imgAdapter, so changing it and calling
     * notifyDataSetChanged is how the image strip updates. It holds at most four entries because
     * the add footer is removed at four.
     */
    private final List<String> imagePaths = new ArrayList<>();

    /**
     * Set in openCamera before the camera is launched; the camera writes into it through
     * EXTRA_OUTPUT, and onActivityResult reads it for request 100.
     */
    private File photoFile; //相机拍摄照片

    private FeedBackImgListAdapter imgAdapter;
    private FeedBackTypeListAdapter typeAdapter;
    /**
     * Shared with typeAdapter the same way imagePaths is shared with imgAdapter.
     */
    private final List<FeedBackTypeBean> typeBeans = new ArrayList<>();

    /**
     * Starts at 0, matching the first item that showFeedbackTypes marks as selected;
     * onTypeItemClick uses it to clear the previous selection.
     */
    private int selectedTypeIndex;//当前位置

    /**
     * Comma-joined imagePaths, rebuilt on each submit and empty when the list is empty.
     */
    private String imagePathsJoined = "";//选取的图片路径
    private String feedContent = "";//反馈内容
    /**
     * showFeedbackTypes marks item 0 as selected without updating this value, so 1 is sent until
     * the user taps a type. Cached types give item 0 the sort 1, so in that case the two agree.
     */
    private int selectedSort = 1;//选取类型的排序值

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setTitle("意见反馈");

        // initRecyclerViews must run first because addFooterView and bindListeners use the
        // adapters it creates. The type request comes last so that typeAdapter exists when
        // showFeedbackTypes fills it.
        initRecyclerViews();
        addFooterView();
        bindListeners();

        mPresenter.loadFeedbackTypes();

    }

    private void bindListeners() {
        typeAdapter.setOnItemClickListener(this::onTypeItemClick);
        imgAdapter.addChildClickViewIds(R.id.iv_img_delete);
        imgAdapter.setOnItemChildClickListener(this::onImageChildClick);
        svFeedback.setOnTouchListener(this::onTouchHideKeyboard);
        etFeedContent.addTextChangedListener(new EmojiInputWatcher(this) {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // For example, 12 typed characters show "12/240".
                tvTextQuantity.setText(editable.length() + "/240");
                // The submit button is clickable only while the field holds text; an empty field
                // makes it unclickable again.
                tvFeedBackCommit.setClickable(editable.length() != 0);

            }
        });
    }

    /**
     * 是否含有不合法的字符
     */
    public static boolean containsEmoji(String source) {
        // Returns true at the first char that isValidChar rejects; an empty string returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            if (!isValidChar(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidChar(char c) {

        // Accepts NUL, tab, LF, CR and the listed ranges. A UTF-16 surrogate in 0xD800 to 0xDFFF,
        // such as either half of the pair encoding U+1F600, falls in none of them, so
        // containsEmoji reports the string.
        return (c == 0x0) ||
                (c == 0x9) ||
                (c == 0xA) ||
                (c == 0xD) ||
                ((c >= 0x20) && (c <= 0xD7FF)) ||
                ((c >= 0xE000) && (c <= 0xFFFD)) ||
                ((c >= 0x10000) && (c <= 0x10FFFF));
    }

    private void addFooterView() {

        // Fits four tiles and five 16dp gaps across the screen. For example, a 1080px screen at
        // density 3 gives (1080 - 5*48) / 4 = 210px.
        int width = (ArmsUtils.getScreenWidth(this) - ArmsUtils.dip2px(this, 16) * 5) / 4;

        View footer = LayoutInflater.from(this).inflate(R.layout.footer_feed_img_list, null);

        RelativeLayout mFooterRoot = footer.findViewById(R.id.footer_feedback_root);
        ImageView imgvFooter = footer.findViewById(R.id.iv_footer_add_img);

        // The root is 16dp wider and 6dp taller than the tile, and the bottom-aligned image leaves
        // that space as a gap to its right and above. At density 3 this is 258 by 228 around a
        // 210px image.
        mFooterRoot.setLayoutParams(new ViewGroup.LayoutParams(width + ArmsUtils.dip2px(this, 16), width + ArmsUtils.dip2px(this, 6)));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        imgvFooter.setLayoutParams(params);

        imgAdapter.setFooterView(footer);

        imgAdapter.getFooterLayout().setLayoutParams(new LinearLayout.LayoutParams(width + ArmsUtils.dip2px(this, 16), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Tapping the footer opens the camera/gallery choice. onImageChildClick calls
        // addFooterView again after showUploadedImage has removed the footer at four images.
        imgAdapter.getFooterLayout().setOnClickListener(this::showPhotoDialog);

    }

    private List<FeedBackTypeBean> loadCachedTypes() {
        // Reads the string saveFeedBackTypes wrote under the user id. "-A-B" splits into "", "A",
        // "B"; the loop starts at 1 to skip the leading empty piece and gives A sort 1 and B sort
        // 2.
        String stringSet = SPUtils.getInstance("feed_back_types").getString(String.valueOf(UserEntity.getUser().getId()), "");

        if (stringSet.equals("")) {
            return null;
        }

        String[] tempFeedBackTypes = stringSet.split("-");

        if (tempFeedBackTypes.length <= 0) {
            return null;
        }

        List<FeedBackTypeBean> cachedTypes = new ArrayList<>();
        for (int i = 1; i < tempFeedBackTypes.length; i++) {
        String type1 = tempFeedBackTypes[i];

        FeedBackTypeBean feedBackTypeBean = new FeedBackTypeBean();
        feedBackTypeBean.setDescription(type1);
        feedBackTypeBean.setSort(i);
        cachedTypes.add(feedBackTypeBean);
        }
        return cachedTypes;
    }

    private void saveFeedBackTypes(List<FeedBackTypeBean> types) {
        String feedBackTypes = "";
        for (FeedBackTypeBean type : types) {
            // Only descriptions are stored, each prefixed with "-", so cached types get their
            // positions as sort values, not the values the presenter supplied.
            feedBackTypes += "-" + type.getDescription();
        }
        SPUtils.getInstance("feed_back_types").put(String.valueOf(UserEntity.getUser().getId()), feedBackTypes);
    }


    //打开相机
    private void openCamera() {
        // The file name comes from UploadCredentialUtil.getUniqueName, so each capture gets its
        // own file.
        photoFile = new File(ImageSaveUtils.createDir(Environment.getExternalStorageDirectory().getPath() + "/image/"), UploadCredentialUtil.getUniqueName() + ".jpg");

        Intent startCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri uri = FileProvider.getUriForFile(this, "com.caldemex.merchant.tool.fileprovider", photoFile);
            startCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            startCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }

        try {
            // Request code 100 marks camera results and 101 marks gallery results in
            // onActivityResult.
            startActivityForResult(startCamera, 100);
        } catch (ActivityNotFoundException anf) {
            showMessage("没有找到相机");
        }

    }

    //选取照片
    private void openGallery() {

        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent wrapperIntent = Intent.createChooser(pickPhotoIntent, "请选择图片");
        startActivityForResult(wrapperIntent, 101);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //不支持视频
        if (data != null && data.getData() != null && data.getData().getPath() != null && data.getData().getPath().contains("video")) {
            showMessage("不支持视频文件");
            return;
        }

        Uri uri = null;

        // uri stays null when the result is not RESULT_OK or the request code is neither 100 nor
        // 101, and the method then returns.
        switch (requestCode) {
            case 100:  //相机
                if (resultCode == Activity.RESULT_OK) { //相机
                    if (photoFile == null) {
                        showMessage("照片获取失败，请从相册中手动选取");
                        return;
                    }

                    // The camera result is read from photoFile rather than from data, since the
                    // image was written to that file through EXTRA_OUTPUT.
                    uri = Uri.fromFile(photoFile);
                }
                break;
            case 101: //相册
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                break;
        }

        if (uri == null) return;

        // The URI is turned into a filesystem path because the compressor works on a File; images
        // are compressed at quality 90 and limited to 1080 by 1920.
        String filePath = ImageSaveUtils.getPathFromUri(getApplicationContext(), uri);

        ImageCompressor compressor = new ImageCompressor
                .Builder(FeedBackActivity.this)
                .setQuality(90)
                .setMaxWidth(1080F)
                .setMaxHeight(1920F)
                .build();

        File resultFile = compressor.compressToFile(new File(filePath));

        // The upload result returns through showUploadedImage, which is what adds the image to the
        // strip.
        mPresenter.uploadImage(resultFile.getAbsolutePath());

    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViews() {

        // Any IndexOutOfBoundsException thrown during layout is printed and swallowed instead of
        // crashing the screen.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };

        rvFeedBackType.setLayoutManager(gridLayoutManager);
        typeAdapter = new FeedBackTypeListAdapter(R.layout.item_feedback_type_list, typeBeans);
        rvFeedBackType.setAdapter(typeAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        rvImageList.setLayoutManager(linearLayoutManager);
        imgAdapter = new FeedBackImgListAdapter(R.layout.item_feedback_img_list, imagePaths);
        rvImageList.setAdapter(imgAdapter);

        // A blank 16dp header gives the first image the same leading gap that each footer and tile
        // keeps on its right.
        View header = new View(FeedBackActivity.this);
        header.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.dip2px(this, 16), ViewGroup.LayoutParams.WRAP_CONTENT));
        imgAdapter.setHeaderView(header);
        imgAdapter.getHeaderLayout().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @OnClick({R.id.tv_feed_back_list, R.id.tv_feed_back_commit})
    public void onViewClicked(View view) {

        // A click that ClickGuard judges too fast for this view id is ignored, so a double tap
        // cannot submit twice.
        if (ClickGuard.isFastClick(view.getId(), com.blankj.utilcode.util.ActivityUtils.getTopActivity())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_feed_back_commit://意见反馈上传
                // Rebuilt from scratch on each submit, so deleted images cannot linger. For
                // example, ["a","b"] builds "a,b,", and deleteCharAt drops the trailing comma to
                // give "a,b".
                imagePathsJoined = "";
                if (imagePaths.size() != 0) {
                    StringBuilder list = new StringBuilder();
                    for (String path : imagePaths) {
                        list.append(path).append(",");
                    }
                    imagePathsJoined = list.deleteCharAt(list.length() - 1).toString();
                }

                // Checks run after trimming and turning newlines into spaces. "  hi \n" becomes
                // "hi", which is not empty but fails the five-character minimum.
                feedContent = etFeedContent.getText().toString().trim().replaceAll("\n", " ");

                if (TextUtils.isEmpty(feedContent)) {
                    showMessage("请填写您的意见");
                    return;
                }

                if (feedContent.length() < 5) {
                    showMessage("意见不小于5个字");
                    return;
                }

                mPresenter.submitFeedback(selectedSort, feedContent, imagePathsJoined);

                break;
            case R.id.tv_feed_back_list://意见反馈列表

                ActivityNavigator.startActivity(FeedBackListActivity.class);
                break;
        }
    }

    /**
     * 选择相机或者相册
     */
    private void showPhotoDialog(View view) {
        // The dialog sits at the bottom and can be dismissed by cancelling; onPhotoDialogClick
        // routes its three buttons.
        DialogPlus.newDialog(FeedBackActivity.this)
                .setContentHolder(new ViewHolder(R.layout.pop_select_photo_view))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.public_color_transparent)
                .setOnClickListener((dialog, view2) -> onPhotoDialogClick(dialog, view2))
                .create()
                .show();

    }

    private void onPhotoDialogClick(DialogPlus dialog, View view2) {
        int i = view2.getId();
        if (i == R.id.take_photo_tv) {

            // The camera path asks for CAMERA and storage write, because photoFile lives on
            // external storage. The gallery path below asks only for storage; either way the
            // dialog closes whether access is granted or denied.
            PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openCamera();
                            dialog.dismiss();

                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.dismiss();

                        }
                    })
                    .request();
        } else if (i == R.id.select_photo_tv) {

            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openGallery();
                            dialog.dismiss();

                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.dismiss();

                        }
                    })
                    .request();


        } else if (i == R.id.pop_select_cancel_tv) {
            dialog.dismiss();

        }

    }

    /**
     * Clears the previous item before setting the new one, so tapping the already selected item
     * leaves it selected. The whole list is redrawn, and the tapped item's sort becomes the value
     * submitted.
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        //改变上一次选中的
        FeedBackTypeBean preSelectedBean = typeBeans.get(selectedTypeIndex);
        preSelectedBean.setSelect(false);
        typeBeans.set(selectedTypeIndex, preSelectedBean);

        FeedBackTypeBean selectedBean = typeBeans.get(position);
        selectedBean.setSelect(true);
        typeBeans.set(position, selectedBean);

        adapter.notifyDataSetChanged();

        //记下当前选中的
        selectedTypeIndex = position;
        //选取排序
        selectedSort = selectedBean.getSort();

    }

    private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.iv_img_delete) {

            // Removing from the shared list and notifying is all the strip needs to redraw.
            imagePaths.remove(position);
            adapter.notifyDataSetChanged();
            adapter.getFooterLayout().setVisibility(View.VISIBLE);

            tvPictureQuantity.setText("请提供相关问题的截图或照片（" + imagePaths.size() + "/4）");

            // showUploadedImage removes the footer at four images, so the count is 0 here after a
            // deletion from four, and the footer is rebuilt.
            if (imgAdapter.getFooterLayoutCount() == 0) {
                addFooterView();
            }

        }

    }

    /**
     * 触摸隐藏键盘
     */
    private boolean onTouchHideKeyboard(View view, MotionEvent motionEvent) {
        // Returning false lets the ScrollView still handle the touch and scroll normally.
        KeyboardUtils.hideSoftInput(FeedBackActivity.this);
        return false;

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The injection supplies mPresenter, which initData then uses to request the types.
        DaggerFeedBackComponent.builder()
                .appComponent(appComponent)
                .feedBackModule(new FeedBackModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);

    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void showUploadedImage(String path) {
        // Adding the fourth path removes the add footer, so no fifth image can be chosen until one
        // is deleted.
        imagePaths.add(path);
        imgAdapter.notifyDataSetChanged();

        if (imagePaths.size() == 4) {
            imgAdapter.removeAllFooterView();
        }

        tvPictureQuantity.setText("请提供相关问题的截图和照片" + imagePaths.size() + "/4");

    }

    @Override
    public void showFeedbackTypes(List<FeedBackTypeBean> types) {
        // A non-empty presenter list is used and cached. Otherwise the cache is tried, and if that
        // is empty too, the empty view is shown and nothing is marked selected.
        if (types != null && types.size() > 0) {
            typeBeans.addAll(types);
            saveFeedBackTypes(types);
        } else {
            List<FeedBackTypeBean> cachedTypes = loadCachedTypes();
            if (cachedTypes != null && cachedTypes.size() > 0) {
                typeBeans.addAll(cachedTypes);
            } else {
                typeAdapter.setEmptyView(LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.view_common_list_empty, null));
                return;
            }
        }
        // Marks the first type as selected, matching selectedTypeIndex's start value of 0.
        FeedBackTypeBean feedBackTypeBean = typeBeans.get(0);
        feedBackTypeBean.setSelect(true);
        typeBeans.set(0, feedBackTypeBean);

        typeAdapter.notifyDataSetChanged();
    }

}
