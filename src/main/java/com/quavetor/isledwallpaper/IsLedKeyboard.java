package com.quavetor.isledwallpaper;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * On-screen keyboard bound to the settings layout. The Activity must already have called
 * setContentView, because every key is found by id and a missing id fails here with a
 * NullPointerException. Every character key shares one listener that appends the button's own
 * label, so the label text decides what gets typed. Only DEL gets a separate listener.
 */
public class IsLedKeyboard
{
	public TextView txtInput;
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Button btn5;
	Button btn6;
	Button btn7;
	Button btn8;
	Button btn9;
	Button btn0;
	Button btnQ;
	Button btnW;
	Button btnE;
	Button btnR;
	Button btnT;
	Button btnY;
	Button btnU;
	Button btnI;
	Button btnO;
	Button btnP;
	Button btnA;
	Button btnS;
	Button btnD;
	Button btnF;
	Button btnG;
	Button btnH;
	Button btnJ;
	Button btnK;
	Button btnL;
	Button btnZ;
	Button btnX;
	Button btnC;
	Button btnV;
	Button btnB;
	Button btnN;
	Button btnM;
	Button btnNokta;
	Button btnSlash;
	Button btnTire;
	Button btnYildiz;
	Button btnKalp;
	Button btnGulenYuz;
	Button btnBosluk;
	Button btnDEL;
	Activity cx;
	public IsLedKeyboard(Activity context)
	{
		cx=context;
		txtInput=(TextView)cx.findViewById(R.id.txtInput);
		
		btn1=(Button)cx.findViewById(R.id.btn1);
		btn1.setOnClickListener(keyboardInputOcl);
		btn2=(Button)cx.findViewById(R.id.btn2);
		btn2.setOnClickListener(keyboardInputOcl);
		btn3=(Button)cx.findViewById(R.id.btn3);
		btn3.setOnClickListener(keyboardInputOcl);
		btn4=(Button)cx.findViewById(R.id.btn4);
		btn4.setOnClickListener(keyboardInputOcl);
		btn5=(Button)cx.findViewById(R.id.btn5);
		btn5.setOnClickListener(keyboardInputOcl);
		btn6=(Button)cx.findViewById(R.id.btn6);
		btn6.setOnClickListener(keyboardInputOcl);
		btn7=(Button)cx.findViewById(R.id.btn7);
		btn7.setOnClickListener(keyboardInputOcl);
		btn8=(Button)cx.findViewById(R.id.btn8);
		btn8.setOnClickListener(keyboardInputOcl);
		btn9=(Button)cx.findViewById(R.id.btn9);
		btn9.setOnClickListener(keyboardInputOcl);
		btn0=(Button)cx.findViewById(R.id.btn0);
		btn0.setOnClickListener(keyboardInputOcl);
		
		btnQ=(Button)cx.findViewById(R.id.btnQ);
		btnQ.setOnClickListener(keyboardInputOcl);
		btnW=(Button)cx.findViewById(R.id.btnW);
		btnW.setOnClickListener(keyboardInputOcl);
		btnE=(Button)cx.findViewById(R.id.btnE);
		btnE.setOnClickListener(keyboardInputOcl);
		btnR=(Button)cx.findViewById(R.id.btnR);
		btnR.setOnClickListener(keyboardInputOcl);
		btnT=(Button)cx.findViewById(R.id.btnT);
		btnT.setOnClickListener(keyboardInputOcl);
		btnY=(Button)cx.findViewById(R.id.btnY);
		btnY.setOnClickListener(keyboardInputOcl);
		btnU=(Button)cx.findViewById(R.id.btnU);
		btnU.setOnClickListener(keyboardInputOcl);
		btnI=(Button)cx.findViewById(R.id.btnI);
		btnI.setOnClickListener(keyboardInputOcl);
		btnO=(Button)cx.findViewById(R.id.btnO);
		btnO.setOnClickListener(keyboardInputOcl);
		btnP=(Button)cx.findViewById(R.id.btnP);
		btnP.setOnClickListener(keyboardInputOcl);
		
		btnA=(Button)cx.findViewById(R.id.btnA);
		btnA.setOnClickListener(keyboardInputOcl);
		btnS=(Button)cx.findViewById(R.id.btnS);
		btnS.setOnClickListener(keyboardInputOcl);
		btnD=(Button)cx.findViewById(R.id.btnD);
		btnD.setOnClickListener(keyboardInputOcl);
		btnF=(Button)cx.findViewById(R.id.btnF);
		btnF.setOnClickListener(keyboardInputOcl);
		btnG=(Button)cx.findViewById(R.id.btnG);
		btnG.setOnClickListener(keyboardInputOcl);
		btnH=(Button)cx.findViewById(R.id.btnH);
		btnH.setOnClickListener(keyboardInputOcl);
		btnJ=(Button)cx.findViewById(R.id.btnJ);
		btnJ.setOnClickListener(keyboardInputOcl);
		btnK=(Button)cx.findViewById(R.id.btnK);
		btnK.setOnClickListener(keyboardInputOcl);
		btnL=(Button)cx.findViewById(R.id.btnL);
		btnL.setOnClickListener(keyboardInputOcl);
		
		btnZ=(Button)cx.findViewById(R.id.btnZ);
		btnZ.setOnClickListener(keyboardInputOcl);
		btnX=(Button)cx.findViewById(R.id.btnX);
		btnX.setOnClickListener(keyboardInputOcl);
		btnC=(Button)cx.findViewById(R.id.btnC);
		btnC.setOnClickListener(keyboardInputOcl);
		btnV=(Button)cx.findViewById(R.id.btnV);
		btnV.setOnClickListener(keyboardInputOcl);
		btnB=(Button)cx.findViewById(R.id.btnB);
		btnB.setOnClickListener(keyboardInputOcl);
		btnN=(Button)cx.findViewById(R.id.btnN);
		btnN.setOnClickListener(keyboardInputOcl);
		btnM=(Button)cx.findViewById(R.id.btnM);
		btnM.setOnClickListener(keyboardInputOcl);
		
		btnNokta=(Button)cx.findViewById(R.id.btnNokta);
		btnNokta.setOnClickListener(keyboardInputOcl);
		btnSlash=(Button)cx.findViewById(R.id.btnSlash);
		btnSlash.setOnClickListener(keyboardInputOcl);
		btnTire=(Button)cx.findViewById(R.id.btnTire);
		btnTire.setOnClickListener(keyboardInputOcl);
		btnYildiz=(Button)cx.findViewById(R.id.btnYildiz);
		btnYildiz.setOnClickListener(keyboardInputOcl);
		
		btnKalp=(Button)cx.findViewById(R.id.btnKalp);
		btnKalp.setOnClickListener(keyboardInputOcl);
		btnGulenYuz=(Button)cx.findViewById(R.id.btnGulenYuz);
		btnGulenYuz.setOnClickListener(keyboardInputOcl);
		btnBosluk=(Button)cx.findViewById(R.id.btnBosluk);
		btnBosluk.setOnClickListener(keyboardInputOcl);
		btnDEL=(Button)cx.findViewById(R.id.btnDel);
		btnDEL.setOnClickListener(keyboardDelOcl);
	}
	
	/**
	 * Removes the last character. With empty text nothing changes, so DEL cannot throw on an empty
	 * field.
	 */
	View.OnClickListener keyboardDelOcl=new View.OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			String val=(String)txtInput.getText();
			if(val.length()>0)
			{
				String ch=val.substring(0, val.length()-1);
				txtInput.setText(ch);
			}
		}
	};
	/**
	 * Appends the pressed key's label while the text is shorter than 15 characters. At 15
	 * characters further presses are ignored, so the stored string never exceeds 15 characters.
	 * Each press adds one character except multi-character labels other than ":)", which are
	 * appended in full. Such a label can push the length past 15, because the check happens before
	 * appending.
	 */
	View.OnClickListener keyboardInputOcl=new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// The length check uses the current text, before the label is added.
			String val=(String)txtInput.getText();
			if(val.length()<15)
			{
				String ch=(String)((Button)v).getText();
				// the smiley key is stored as '#'
				if(ch.equals(":)"))
				{txtInput.setText(val+"#");}
				else
				{txtInput.setText(val+ch);}
			}
		}
	};

}
