/*
 * Shows a centered, untitled pop-up with a title, a body text and up to two positive and two
 * negative buttons. The texts come from the fragment arguments or from setData. Each button click
 * is reported to the hosting activity through ButtonListener. One of the three setup methods then
 * chooses which buttons are visible.
 */
package com.albelix.blClass;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.albelix.myfitapplib.R;

public class BLPopupDialogue extends DialogFragment {


    public static final String TITLE_TEXT = "TITLE_TEXT";
    public static final String DESCRIPTION_TEXT = "DESCRIPTION_TEXT";
    public static final String POSITIVE_BUTTON1_TEXT = "POSITIVE_BUTTON1_TEXT";
    public static final String POSITIVE_BUTTON2_TEXT = "POSITIVE_BUTTON2_TEXT";
    public static final String NEGATIVE_BUTTON1_TEXT = "NEGATIVE_BUTTON1_TEXT";
    public static final String NEGATIVE_BUTTON2_TEXT = "NEGATIVE_BUTTON2_TEXT";
    public Button button1, button2, button3;
    public Button negButton1, negButton2, negButton3;
    public TextView tittle;
    public TextView detailText;
    public String titleText;
    public String descText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_popup, container, false);
        // The window is centered here and made transparent and untitled in onViewCreated, so the
        // layout supplies the visible frame.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // When arguments exist they override setData: a key missing from them yields null, which
        // replaces any text set earlier.
        if (getArguments() != null) {
            titleText = getArguments().getString(TITLE_TEXT);
            descText = getArguments().getString(DESCRIPTION_TEXT);
        }

        tittle = v.findViewById(R.id.title_popup);
        tittle.setText(titleText);

        detailText = v.findViewById(R.id.desc_popup);
        detailText.setText(descText);

        button1 = v.findViewById(R.id.positive_button1);
        button2 = v.findViewById(R.id.positive_button2);
        negButton1 = v.findViewById(R.id.negative_button1);
        negButton2 = v.findViewById(R.id.negative_button2);

        // The hosting activity must implement ButtonListener; otherwise this cast throws when the
        // view is created.
        final ButtonListener activity = (ButtonListener)getActivity();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks report the constant key name of the button, such as
                // POSITIVE_BUTTON1_TEXT, not the text shown on it.
                activity.onClickedPositiveButton(POSITIVE_BUTTON1_TEXT);
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onClickedPositiveButton(POSITIVE_BUTTON2_TEXT);
            }
        });

        negButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onClickedNegativeButton(NEGATIVE_BUTTON1_TEXT);
            }
        });

        negButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onClickedNegativeButton(NEGATIVE_BUTTON2_TEXT);
            }
        });

    }

    /**
     * Must be called before the view is created, because onViewCreated is where these texts are
     * put into the views.
     */
    public void setData(String title, String body) {
        this.titleText = title;
        this.descText = body;
    }

    /**
     * Shows both positive buttons with the given texts and hides both negative ones. The button
     * fields are set in onViewCreated, so this and the two setups below only work after that.
     */
    public void setUpBasicPositivedialogue(String pBtn1, String pBtn2) {
        button1.setText(pBtn1);
        button2.setText(pBtn2);
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        negButton1.setVisibility(View.GONE);
        negButton2.setVisibility(View.GONE);
    }

    /**
     * Shows one positive and one negative button.
     */
    public void setupBasicDialog( String posBtn1, String negBtn1) {
        button1.setText( posBtn1 );
        negButton1.setText(negBtn1);
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.GONE);
        negButton1.setVisibility(View.VISIBLE);
        negButton2.setVisibility(View.GONE);
    }

    /**
     * Shows only the two negative buttons.
     */
    public void setupBasicNegativeDialog(String negBtn1, String negBtn2) {
        negButton1.setText(negBtn1);
        negButton2.setText(negBtn2);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        negButton1.setVisibility(View.VISIBLE);
        negButton2.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the hosting activity; it receives the key constant of the clicked button.
     */
    public interface ButtonListener {
        void onClickedPositiveButton(String textData);
        void onClickedNegativeButton(String textData);
    }
}
