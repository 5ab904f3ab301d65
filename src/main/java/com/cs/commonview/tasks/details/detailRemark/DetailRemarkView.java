/*
 * Detail section that shows a remark text and a row of attachment images. setValue and setImage
 * are independent and can be called in either order, but both use views bound in getContentView.
 * Empty text is replaced by a fixed placeholder.
 */
package com.cs.commonview.tasks.details.detailRemark;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.commonview.R;
import com.cs.commonview.form.DetailLineImageView;
import com.cs.commonview.tasks.details.base.AbsDetailView;
import com.cs.commonview.tasks.details.entity.Attachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注
 */

public class DetailRemarkView extends AbsDetailView<String> {

    private TextView remarkText;
    private View contentView;
    private DetailLineImageView attachmentImage;

    public DetailRemarkView(Context context) {
        this(context,null,0);
    }

    public DetailRemarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailRemarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.detail_remark_view,null);
        remarkText = contentView.findViewById(R.id.detail_remark);
        attachmentImage = contentView.findViewById(R.id.detail_remark_attachment);
        return contentView;
    }

    @Override
    public void setValue(String value) {
        // Null and empty strings both fall through to the placeholder.
        if (StringUtils.isNotEmpty(value)){
            remarkText.setText(value);
        }else {
            remarkText.setText("未填写");
        }
    }

    /**
     * The images reach DetailLineImageView only as their attachment paths, in list order.
     */
    public void setImage(List<Attachment> data){
        attachmentImage.setImageList(toPathList(data));
    }

    /**
     * A null or empty list gives an empty path list; otherwise there is one path per element, in
     * the same order.
     */
    private List<String> toPathList(List<Attachment> data) {
        List<String> paths = new ArrayList<>();
        int size = StringUtils.isNotEmpty(data)?data.size():0;
        for (int i = 0;i<size;i++){
            paths.add(data.get(i).getAttachmentPath());
        }
        return paths;
    }
}
