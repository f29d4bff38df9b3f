// Stands in for XUI (xuexiangjys/XUI) BasePhotoFragment: one previewed photo.
package com.xuexiang.xui.widget.imageview.preview.ui;

import androidx.fragment.app.Fragment;

import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

public class BasePhotoFragment extends Fragment {
    protected PhotoView mImageView;

    public PhotoView getImageView() { return mImageView; }
}
