/*
 * Holds a dialog's choices as ChoiceItem values, and joinText turns a list of them into one
 * string. Text and score are fixed when an item is made; only the checked flag changes.
 */
package com.cs.common.adapter;

import java.util.List;

/**
 * The model of a multiple-choice dialog: its choices and the callback that gets the checked ones.
 */
public class MultiChoice {

    /** Separator of the texts joined by ChoiceItem.joinText. */
    public static final String SEPARATOR = ",";

    public interface ChoiceCallback {
        void onChosen(List<ChoiceItem> selectedItems);
    }

    /** One choice: its text, its score and whether it is checked. */
    public static class ChoiceItem {
        private final String text;
        private final Double score;
        private boolean checked;

        public ChoiceItem(String text, Double score) {
            this.text = text;
            this.score = score;
        }

        public String getText() {
            return text;
        }

        public Double getScore() {
            return score;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /** The texts of the items, in order, joined with SEPARATOR ("" for none). */
        public static String joinText(List<ChoiceItem> items) {
            StringBuilder text = new StringBuilder();
            if (items != null) {
                for (ChoiceItem item : items) {
                    // The separator goes before every text but the first, so the texts A, B and C
                    // give "A,B,C", and a single item gives its text alone.
                    if (text.length() > 0) {
                        text.append(SEPARATOR);
                    }
                    // A null text is appended as "null".
                    text.append(item.getText());
                }
            }
            return text.toString();
        }
    }
}
