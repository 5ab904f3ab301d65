/*
 * Builds and launches a password screen for a result. The builder gathers options into a Bundle,
 * and buildIntent picks the activity from the pass type and attaches the bundle as Intent extras.
 * The same Intent and Bundle are kept across calls, so starting twice reuses them. setPassType
 * must run before start.
 */
package com.cs.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.cs.password.activity.FirstModifyPasswordActivity;
import com.cs.password.activity.ForgetUserPasswordActivity;
import com.cs.password.activity.ModifyPasswordActivity;
import com.cs.password.entity.passwordEntity;

public class PasswordLauncher {

	public static PasswordLauncherBuilder newBuilder() {
		return new PasswordLauncherBuilder();
	}

	public static class PasswordLauncherBuilder {
		/**
		 * Request code that callers compare against in onActivityResult; the builder offers no
		 * setter for it.
		 */
		private int requestCode = 10006;
		private Bundle extras;
		private Intent intent;

		public PasswordLauncherBuilder() {
			extras = new Bundle();
			intent = new Intent();
		}

		public void start(@NonNull Activity activity) {
			activity.startActivityForResult(buildIntent(activity), requestCode);
		}

		/**
		 * The fragment must be attached, since its activity serves as the context for the Intent.
		 */
		public void start(@NonNull Fragment fragment) {
			fragment.startActivityForResult(buildIntent(fragment.getActivity()), requestCode);
		}

		/**
		 * Unboxing the stored pass type throws when setPassType was never called. A value outside
		 * 1 to 3 leaves the Intent without a target class while still attaching the extras.
		 */
		private Intent buildIntent(@NonNull Context context) {
			int passTpe = (int) extras.get("extra_pass_type");
			if (passTpe == 1) {
				intent.setClass(context, ModifyPasswordActivity.class);
			} else if (passTpe == 2) {
				intent.setClass(context, ForgetUserPasswordActivity.class);
			} else if (passTpe == 3) {
				intent.setClass(context, FirstModifyPasswordActivity.class);
			}
			intent.putExtras(extras);
			return intent;
		}

		/**
		 * Set the toolbar back icon.
		 *
		 * @param toolbarBackIcon The resid of the icon.
		 * @return the builder for chaining.
		 */
		public PasswordLauncherBuilder setToolbarBackIcon(
				int toolbarBackIcon) {
			extras.putInt("extra_toolbar_back_icon", toolbarBackIcon);
			return this;
		}

		/**
		 * toolbar内容
		 */
		public PasswordLauncherBuilder setToolbarTitle(
				String toolbarTitle) {
			extras.putString("extra_toolbar_title", toolbarTitle);
			return this;
		}

		/**
		 * 修改密码和忘记密码的url
		 */
		public PasswordLauncherBuilder setRequestUrl(String url) {
			extras.putString("extra_request_url", url);
			return this;
		}

		/**
		 * Pass type: 1 modify password, 2 forgotten password, 3 first password change.
		 */
		public PasswordLauncherBuilder setPassType(int value) {
			extras.putInt("extra_pass_type", value);
			return this;
		}

		public PasswordLauncherBuilder setPassEntity(passwordEntity value) {
			// putParcelable accepts this only because passwordEntity is Parcelable.
			extras.putParcelable("extra_pass_entity", value);
			return this;
		}
	}
}
