// Small replacement for ImagePicker (com.ypx.imagepicker, not served), written from the
// project's callers. Pictures are picked with Android's own picker (ACTION_GET_CONTENT,
// image/*); see builder.MultiPickerBuilder.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public final class ImagePicker {

    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
