/*
 * Shows attachment images in a list: a row whose attachment has an ID shows a thumbnail, and a row
 * without one shows an add-picture placeholder. A thumbnail loads from the local file when it
 * still exists, and otherwise from the remote attachment path. A delete button appears on a row
 * only while a DeleteListener is set, and tapping a thumbnail opens ImagePagerActivity over
 * getImageUrls(). The apiHost given at construction decides whether remote paths go through
 * buildUrl or are used as stored, both in rows and in getImageUrls(). The four collector methods
 * walk the base class's items and keep only entries with a non-null attachment ID, in list order.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ViewFinder;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.AttachMent;

import java.io.File;
import java.util.ArrayList;

public class AttachmentAdapter2 extends BaseListAdapter<AttachMent> {

	private boolean					hideImages;
	private String					apiHost;

	public AttachmentAdapter2(Context context) {
		// Delegates with an empty apiHost; buildUrl treats empty like null and falls back to
		// ServerConfig.insuranceUrl.
		this(context, "");
	}

	public AttachmentAdapter2(Context context, String apiHost) {
		super(context);
		this.apiHost = apiHost;
	}

	/**
	 * With a non-empty host, the path goes through ServerConfig.domainUrl with the host and a
	 * fixed domain suffix; with a null or empty host, ServerConfig.insuranceUrl(url) is used
	 * instead.
	 */
	private String buildUrl(String url) {
		if ((apiHost != null) && !"".equals(apiHost)) {
			return ServerConfig.domainUrl(apiHost, ".platform.example", url);
		}
		return ServerConfig.insuranceUrl(url);
	}

	@Override
	protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, final int position) {
		// A new row is inflated on every call and convertView is not reused, so no visibility,
		// image or listener carries over from an earlier row.
		View view = inflater.inflate(R.layout.layout_item_image, parent, false);
		ImageView img = (ImageView) ViewFinder.find(view, R.id.image);
		ImageView delete = (ImageView) ViewFinder.find(view, R.id.delete);
		AttachMent att = getItem(position);
		// The delete button follows whether a listener is set when the row is built; setting one
		// later shows the buttons only after the rows are rebuilt.
		if (deleteListener != null) {
			delete.setVisibility(View.VISIBLE);
		} else {
			delete.setVisibility(View.GONE);
		}
		Context context = img.getContext();
		// An item without an attachment ID is the add-picture slot: it gets the placeholder, no
		// delete button and no click handler.
		if (att.getAttachment_id() == null) {
			img.setImageResource(R.drawable.add_picture);
			delete.setVisibility(View.GONE);
		} else {
			img.setImageResource(0);
			// An existing local file takes priority over the remote attachment_path; a null path
			// or a file no longer on disk falls through to the remote load.
			if ((att.getPath() != null) && new File(att.getPath()).exists()) {
				ImageLoader.load(context, img, getItem(position).getPath());
				if (hideImages) {
					img.setVisibility(View.GONE);
				} else {
					img.setVisibility(View.VISIBLE);
				}
			} else {
				if (StringUtils.isNotEmpty(apiHost)) {
					ImageLoader.load(context, img, buildUrl(getItem(position).getAttachment_path()));
				} else {
					ImageLoader.load(context, img, getItem(position).getAttachment_path());
				}
			}
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// position is this row's adapter index, passed as the starting index into the
					// URLs of uploaded items.
					ImagePagerActivity.startWithUrls(v.getContext(), getImageUrls(), position);
				}
			});
		}
		delete.setTag(position);
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checked again on click because the listener can be replaced or set to null after
				// the row was drawn.
				if (deleteListener != null) {
					deleteListener.onItemDelete(position, getItem(position));
				}
			}
		});
		return view;
	}

	private DeleteListener	deleteListener;

	public void setDeleteListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public interface DeleteListener {
		public void onItemDelete(int position, AttachMent attach);
	}

	public ArrayList<AttachMent> getUploadedAttachments() {
		ArrayList<AttachMent> attentArrayList = new ArrayList<AttachMent>();
		for (int i = 0, n = getCount(); i < n; i++) {
			AttachMent attentment = items.get(i);
			if (attentment.getAttachment_id() != null) {
				attentArrayList.add(attentment);
			}
		}
		return attentArrayList;
	}

	public ArrayList<String> getPaths() {
		ArrayList<String> filePaths = new ArrayList<String>();
		for (int i = 0, n = getCount(); i < n; i++) {
			AttachMent attentment = items.get(i);
			if (attentment.getAttachment_id() != null) {
				// An uploaded item with no local path adds null here, so indexes stay aligned with
				// getUploadedAttachments().
				filePaths.add(attentment.getPath());
			}
		}
		return filePaths;
	}

	public ArrayList<String> getImageUrls() {
		ArrayList<String> imageUrls = new ArrayList<String>();
		for (int i = 0, n = getCount(); i < n; i++) {
			AttachMent attentment = items.get(i);
			if (attentment.getAttachment_id() != null) {
				if (StringUtils.isNotEmpty(apiHost)) {
					imageUrls.add(buildUrl(attentment.getAttachment_path()));
				} else {
					imageUrls.add(attentment.getAttachment_path());
				}
			}
		}
		return imageUrls;
	}

	public ArrayList<String> getAttachmentIds() {
		ArrayList<String> attachmentIds = new ArrayList<String>();
		for (int i = 0, n = getCount(); i < n; i++) {
			AttachMent attentment = items.get(i);
			if (attentment.getAttachment_id() != null) {
				attachmentIds.add(attentment.getAttachment_id());
			}
		}
		return attachmentIds;
	}
}
