/*
 * Abstract screen that shows the items of one risk form and lets the user answer each through a
 * single-choice or multi-choice dialog. initViews sets up the list and reads the Evaluate from the
 * intent. loadForm takes the forms from the intent's "list" extra or fetches them by form_id, then
 * shows the form at getFormIndex with answers restored from EvaluatedFormCache. A tap remembers
 * the row and opens a dialog chosen by type_tag. The chosen text and score go into the item's
 * AnswerData, which is cached by risk task and risk item and then redrawn.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.adapter.MultiChoice;
import com.cs.common.adapter.MultiChoice.ChoiceItem;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.EvaluatedFormItem;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.entity.RiskForm;
import com.cs.insure.entity.cache.EvaluatedFormCache;
import com.cs.insure.request.RiskFormShow;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public class BaseEvaluatedFormActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener
{
	@Bind(R.id.recyclerview)
	RecyclerView recyclerview;

	private ItemAdapter<EvaluatedFormItem> adapter;
	/**
	 * Read in initViews. Its risk_task_id keys every cache read and write in this class.
	 */
	protected Evaluate evaluate;
	protected ArrayList<RiskForm> riskForms;
	/**
	 * Set by onItemClick. saveAnswer and persistAnswer use it to know which item the dialog
	 * answered.
	 */
	private EvaluatedFormItem selectedItem;
	private EvaluatedFormCache evaluatedFormCache  = EvaluatedFormCache.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluated_form1);
		initViews();
	}

	private void initViews()
	{

		setToolbarConfig(new ToolbarConfig()
							 .setTitle(getString(R.string.title_evaluated_form_1))
							 .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

		adapter = new ItemAdapter<>(this);
		adapter.addListener(this);
		recyclerview.setAdapter(adapter);
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		evaluate = getIntent().getParcelableExtra("evaluate");


	}

	/**
	 * Expects initViews to have run, since showFormItems uses the adapter and the evaluate field
	 * that it sets. The "list" extra takes priority over a server request.
	 */
	protected void loadForm(Evaluate evaluate)
	{
		if (getIntent().hasExtra("list"))
		{
			riskForms = getIntent().getParcelableArrayListExtra("list");
			showFormItems();
		}
		else
		{
			loadFormFromServer(evaluate);
		}
	}

	private void loadFormFromServer(Evaluate evaluate)
	{
		DataRequest dataRequest = new DataRequest(this);
		Map<String, Object> formParams = new HashMap<>();
		formParams.put("form_id", evaluate.getForm_id());
		dataRequest.load(formParams, new RiskFormShow(this));
		// On failure nothing is shown and riskForms keeps its earlier value.
		dataRequest.setCallback(new RequestCallback()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(Map<String, Object> data)
			{
				riskForms = (ArrayList<RiskForm>) data.get("result");
				showFormItems();

			}

			@Override
			public void onFailure(Map<String, Object> errorData)
			{

			}
		});
	}

	abstract protected int getFormIndex();



	protected RiskForm getCurrentForm()
	{
		// getFormIndex must be within the bounds of riskForms, because showFormItems only checks
		// that the list is non-empty.
		return riskForms.get(getFormIndex());
	}

	private void showFormItems()
	{
		if (riskForms != null && riskForms.size() > 0)
		{
			RiskForm riskForm = getCurrentForm();
			List<RiskForm.TypeItems> type_items = riskForm.getType_items();
			List<EvaluatedFormItem> records = new ArrayList<>();
			if (StringUtils.isNotEmpty(type_items))
			{
				for (int j = 0, size1 = type_items.size(); j < size1; j++)
				{
					RiskForm.TypeItems typeItems = type_items.get(j);
					// Restores any answer cached for this task and item before the row is built,
					// so a reopened step shows the earlier choices.
					typeItems.setAnswerData(evaluatedFormCache.get(evaluate.getRisk_task_id(), typeItems.getRisk_item_id()));
					records.add(new EvaluatedFormItem(typeItems, evaluate.getRisk_task_id()));
				}
				adapter.addItems(0, records);
			}
		}

		// Refreshes even when nothing was added, for example with a null or empty form list.
		adapter.notifyDataSetChanged();
	}


	@Override
	public boolean onItemClick(int position)
	{
		// 保存选中选择
		selectedItem = adapter.getItem(position);
		RiskForm.TypeItems templateDetail = selectedItem.getTypeItems();
		// 多选Dialog
		if (templateDetail.getType_tag() == 2)
		{
			showMultiChoiceDialog(templateDetail);
		}
		// 单选Dialog
		else
		{
			showSingleChoiceDialog(templateDetail);
		}
		return false;
	}

	/**
	 * 显示单选Dialog
	 *
	 */
	private void showSingleChoiceDialog(final RiskForm.TypeItems items)
	{

		// With no answers, no dialog appears.
		List<String> answers = items == null ? null : items.getAnswer();
		if (answers != null)
		{
			final List<String> finalAnswers = answers;
			DialogUtils.showListDialog(this,
							   "请选择",
							   answers,
							   new AdapterView.OnItemClickListener()
							   {
								   @Override
								   public void onItemClick(AdapterView<?> parent, View view, int position, long id)
								   {
									   String conclusion = finalAnswers.get(position);
									   List<Double> answer_scores = items.getAnswer_score();
									   // The score is read at the tapped position, so
									   // answer_score, when present, lines up with answers index
									   // by index.
									   double final_score = answer_scores == null ? 0 : answer_scores.get(position);
									   saveAnswer(conclusion, final_score);
								   }
							   });
		}

	}

	/**
	 * 显示多选Dialog
	 */
	private void showMultiChoiceDialog(final RiskForm.TypeItems templateDetail)
	{
		final List<String> answers = templateDetail.getAnswer();
		if (answers != null)
		{
			List<MultiChoice.ChoiceItem> answerItems = buildAnswerItems(answers, templateDetail);
			DialogUtils.showMultiChoiceDialog(this,
							   answerItems,
							   new MultiChoice.ChoiceCallback()
							   {
								   @Override
								   public void onChosen(List<MultiChoice.ChoiceItem> selectedItems)
								   {
									   // The conclusion joins the chosen texts and the score is
									   // their sum: choices scored 1.5 and 2 save 3.5.
									   String conclusion = ChoiceItem.joinText(selectedItems);
									   double sum = sumScores(selectedItems);
									   saveAnswer(conclusion, sum);
								   }
							   });
		}

	}


	public List<ChoiceItem> buildAnswerItems(List<String> answers, RiskForm.TypeItems templateDetail)
	{
		// When present, answer_scores is read at every answer index, so it must have at least as
		// many entries as answers. With no score list each score is 0.
		List<Double> answer_scores = templateDetail.getAnswer_score();
		List<ChoiceItem> answerItems = null;
		if (answers != null)
		{
			answerItems = new ArrayList<>();
			for (int i = 0, size = answers.size(); i < size; i++)
			{
				String answer = answers.get(i);
				ChoiceItem item = new ChoiceItem(answer, answer_scores == null ? 0 : answer_scores.get(i));
				// An answer is checked when it is one of the texts that the saved conclusion joins.
				// For example, with answers "A" and "AB" and conclusion "AB", only "AB" is checked.
				item.setChecked(
					containsAnswer(
						templateDetail.getAnswerData().getConclusion(),
						answer));
				answerItems.add(item);
			}
		}
		return answerItems;
	}

	private boolean containsAnswer(String conclusion, String answer)
	{
		// A null conclusion leaves every choice unchecked. String.split treats
		// MultiChoice.SEPARATOR as a regular expression.
		return conclusion != null
			   && answer != null
			   && Arrays.asList(conclusion.split(MultiChoice.SEPARATOR)).contains(answer);
	}


	public double sumScores(List<ChoiceItem> answerItems)
	{
		double sum = 0;
		if (answerItems != null)
		{
			for (int i = 0, size = answerItems.size(); i < size; i++)
			{
				// Each score is converted with toString and then parseDouble, so its text form
				// must parse as a double. A null or empty list sums to 0.
				sum += Double.parseDouble(answerItems.get(i).getScore().toString());
			}
		}
		return sum;
	}

	/**
	 * 保存选中的数据 到本地缓存
	 */
	private void saveAnswer(String conclusion, double final_score)
	{
		// Changes the selected item's existing AnswerData in place, so the item must already carry
		// one, as set from the cache in showFormItems.
		RiskForm.TypeItems.AnswerData answerData = selectedItem.getTypeItems().getAnswerData();
		answerData.setConclusion(conclusion);
		answerData.setFinal_score(final_score);
		persistAnswer(answerData);
		adapter.notifyDataSetChanged();
	}

	/**
	 * The form steps close on back (setCloseOnBack): the answers so far stay in the cache.
	 */
	@Override
	public void onNavigateBack()
	{
		finish();
	}

	private void persistAnswer(RiskForm.TypeItems.AnswerData answerData)
	{
		RiskForm.TypeItems templateDetail = selectedItem.getTypeItems();
		// Writes under the same task and item ids that showFormItems reads, then sets the data
		// back on the item.
		evaluatedFormCache.save(evaluate.getRisk_task_id(),templateDetail.getRisk_item_id(), answerData);
		templateDetail.setAnswerData(answerData);
	}

}
