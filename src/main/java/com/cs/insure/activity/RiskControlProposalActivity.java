/*
 * Screen that shows a task's risk control proposal text. start passes the task id and a title and
 * launches the screen for a result with request code 10000. onCreate sets the layout and reads the
 * id back in applyConfig. It then sends a request keyed by task_id, and the success callback
 * writes the proposal's management suggestion into mRiskControl.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.loading.DataRequest;
import com.cs.common.callback.RequestCallback;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.RiskControlProposal;
import com.cs.insure.request.ManagementSuggestRequest;

import java.util.HashMap;
import java.util.Map;

//风险管控意见
public class RiskControlProposalActivity extends BaseToolbarActivity {
	public static void start(Activity context, long taskId, String title) {
		Intent intent = new Intent(context, RiskControlProposalActivity.class);
		intent.putExtra("tasksId", taskId);
		intent.putExtra("title", title);
		context.startActivityForResult(intent, 10000);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ------------------------------ view and listener ---------------------------
	// /////////////////////////////////////////////////////////////////////////

	@Bind(R.id.risk_control) TextView mRiskControl;


	// /////////////////////////////////////////////////////////////////////////
	// ------------------------------ life cycle ---------------------------
	// /////////////////////////////////////////////////////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risk_control_proposal);

		// applyConfig must run before createBodyParams, because the request reads taskId, which
		// stays at its default of 0 until the intent is read.
		applyConfig();

		createBodyParams();
	}


	// /////////////////////////////////////////////////////////////////////////
	// ------------------------------ private method  --------------------------
	// /////////////////////////////////////////////////////////////////////////



	private void applyConfig() {
		setToolbarConfig(new ToolbarConfig()
				.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
		);

		// The key must match the one written in start; when the extra is missing the id becomes 0
		// and the request is still sent with it.
		taskId = getIntent().getLongExtra("tasksId", 0);
	}




	// /////////////////////////////////////////////////////////////////////////
	// ------------------------------ control
	// ---------------------------------
	// /////////////////////////////////////////////////////////////////////////

	private long taskId;
	/**
	 * Holds the last successfully loaded proposal; null until a response arrives.
	 */
	private RiskControlProposal proposal;

	private void createBodyParams() {
		DataRequest dataRequest = new DataRequest(this);

		Map<String, Object> params = new HashMap<>();
		params.put("task_id", taskId);

		dataRequest.load(params, new ManagementSuggestRequest(this));

		dataRequest.setCallback(new RequestCallback() {
			@Override
			public void onSuccess(Map<String, Object> map) {
				// A missing or null result leaves the text view with whatever the layout shows,
				// and onFailure likewise changes nothing.
				proposal = (RiskControlProposal) map.get("result");
				if (proposal != null) StringUtils.setText(mRiskControl, proposal.getManagement_suggest());
			}

			@Override
			public void onFailure(Map<String, Object> map) {
			}
		});

	}
}
