/*
 * A dialog-style activity where the user picks a puzzle count from 1 to 50 and a difficulty for
 * one alarm. It reads the alarm id, difficulty and count from the extras that createIntent writes.
 * Any change to the picker refreshes the summary, and a change to the seek bar also refreshes the
 * example question. The background and card start transparent, the card is moved down after its
 * first layout, and both fade in when the window's focus changes. Set returns the chosen values
 * with RESULT_OK, Remove returns a count of 0, and tapping the background finishes without setting
 * a result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseDialogActivity;

import com.quanobex.moonworshipper.R;
import app.alarm.helpers.PuzzleQuestion;
import helpers.DifficultyHelper.Difficulty;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;

public class PuzzleDifficultyDialogActivity extends BaseDialogActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.background)
    View mBackground;

    @BindView(R.id.card)
    View mCardView;

    @BindView(R.id.spinner_questions)
    NumberPicker mQuestionsPicker;

    @BindView(R.id.seekbar_difficulty)
    AppCompatSeekBar mDifficultySeekBar;
    private int id;
    private Difficulty difficulty;
    private int puzzleCount;

    /**
     * The keys "id", "difficulty" and "puzzleCount" must match the keys read in onCreate and
     * written in onSet and onRemove. The Difficulty enum travels as a Serializable extra.
     */
    public static Intent createIntent(Context context, int itemId, Difficulty difficulty, int count) {
        Intent intent = new Intent(context, PuzzleDifficultyDialogActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("difficulty", difficulty);
        intent.putExtra("puzzleCount", count);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both views stay invisible until onWindowFocusChanged animates them to full opacity.
        mBackground.setAlpha(0);
        mCardView.setAlpha(0);
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Start the card half its height lower so it can slide in on focus
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                mCardView.setAlpha(0);

                // Removing the listener means only the first layout offsets the card, so later
                // layouts do not push it back down after it has slid in.
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The id is read only when a difficulty extra is present. Otherwise id keeps its
            // default of 0.
            if (bundle.getSerializable("difficulty") != null) {
                id = bundle.getInt("id", -1);
                difficulty = (Difficulty) bundle.getSerializable("difficulty");
            }
            // A missing count extra gives 0, and the check below skips 0.
            puzzleCount = bundle.getInt("puzzleCount");

        }

        mQuestionsPicker.setMinValue(1);
        mQuestionsPicker.setMaxValue(50);

        NumberPicker.ValueChangeListener onValueChangeListener = new NumberPicker.ValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Seek bar progress indexes Difficulty.values(), so the bar's max must not
                // pass the enum's last ordinal.
                Difficulty difficulty = Difficulty.values()[mDifficultySeekBar.getProgress()];
                showSummary(difficulty, mQuestionsPicker.getValue());
            }
        };
        mQuestionsPicker.setOnValueChangedListener(onValueChangeListener);

        // A count of 0 or less leaves the picker at its own value. For example, a count of 7 shows
        // 7.
        if (puzzleCount > 0) {
            mQuestionsPicker.setValue(puzzleCount);

        }
        mDifficultySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is used directly as the Difficulty ordinal, so progress 0 selects
                // values()[0].
                Difficulty difficulty = Difficulty.values()[progress];
                showSummary(difficulty, mQuestionsPicker.getValue());
                showExampleQuestion(difficulty);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // SeekBar calls its listener only when the progress actually changes, for example not when
        // the ordinal is 0 and the bar is already at 0. The explicit calls below fill in the text
        // in that case.
        mDifficultySeekBar.setProgress(difficulty.ordinal());
        // This local shadows the field and falls back to 1, the picker's minimum. For example, a
        // count of 0 shows "1" in the summary.
        int puzzleCount = this.puzzleCount > 0 ? this.puzzleCount : 1;
        showSummary(difficulty, puzzleCount);
        showExampleQuestion(difficulty);
    }

    private void showExampleQuestion(Difficulty difficulty) {
        PuzzleQuestion builder = new PuzzleQuestion(difficulty);
        // Builds a sample puzzle at the given difficulty and puts its text into the formatted
        // string.
        String exampleQuestion = getString(R.string.puzzle_exampleQuestion, builder.getText());
        TextView textView = (TextView) findViewById(R.id.textView_exampleQuestion);
        textView.setText(exampleQuestion);
    }

    private void showSummary(Difficulty difficulty, int puzzleCount) {
        // The format receives the count as a string and the difficulty's label resource resolved
        // to text.
        String text = getString(R.string.puzzle_question_count, String.valueOf(puzzleCount), getString(difficulty.getLabelRes()));
        TextView textView = (TextView) findViewById(R.id.textView_summary);
        textView.setText(text);
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the id is saved here. On recreation onCreate reads the difficulty and count again
        // from the same intent.
        outState.putInt("id", id);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        id = savedInstanceState.getInt("id");
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both views reach full opacity, and the card slides from its offset to 0, over 400 ms.
        mBackground.animate().alpha(1).setDuration(400).start();
        mCardView.animate().alpha(1).translationY(0).setDuration(400)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    @OnClick
    public void onDismiss() {
        finish();
    }

    @OnClick
    public void onSet() {
        Intent intent = new Intent();
        // The result carries the same id, the difficulty at the bar's position and the picker's
        // count, which is at least 1.
        intent.putExtra("id", id);
        intent.putExtra("difficulty", Difficulty.values()[mDifficultySeekBar.getProgress()]);
        intent.putExtra("puzzleCount", mQuestionsPicker.getValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick
    public void onRemove() {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("difficulty", Difficulty.values()[mDifficultySeekBar.getProgress()]);
        // The same keys as onSet, but the count is 0, which no picker value can produce, so the
        // result can be told apart from Set.
        intent.putExtra("puzzleCount", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_puzzle_difficulty;
    }
}
