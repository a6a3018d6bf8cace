/*
 * Drives a custom key grid inside the given activity's layout and builds the text shown in
 * txtInput. The constructor finds each key button by id and attaches one shared input listener to
 * every key except delete, which gets its own listener. The activity's content view must already
 * be set before construction. Input appends the pressed button's label while the text is under 15
 * characters, and delete drops the last character.
 */
package com.quavetor.isledwallpaper;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class IsLedKeyboard
{
	/**
	 * This is public so the settings screen can preset and read the typed text.
	 */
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
	Button btnNota;
	Button btnShash;
	Button btnTire;
	Button btnYildiz;
	Button btnKalp;
	Button btnGulenYuz;
	Button btnBosluk;
	Button btnDEL;
	/**
	 * This is the activity whose layout holds every key; all views are resolved through it.
	 */
	Activity cx;
	/**
	 * Field initialisers run before this body, so both listeners already exist when they are
	 * attached below.
	 */
	public IsLedKeyboard(Activity context)
	{
		cx=context;
		txtInput=(TextView)cx.findViewById(R.id.txtInput);
		
		btn1=(Button)cx.findViewById(R.id.btn1);
		btn1.setOnClickListener(keyboardInputOtl);
		btn2=(Button)cx.findViewById(R.id.btn2);
		btn2.setOnClickListener(keyboardInputOtl);
		btn3=(Button)cx.findViewById(R.id.btn3);
		btn3.setOnClickListener(keyboardInputOtl);
		btn4=(Button)cx.findViewById(R.id.btn4);
		btn4.setOnClickListener(keyboardInputOtl);
		btn5=(Button)cx.findViewById(R.id.btn5);
		btn5.setOnClickListener(keyboardInputOtl);
		btn6=(Button)cx.findViewById(R.id.btn6);
		btn6.setOnClickListener(keyboardInputOtl);
		btn7=(Button)cx.findViewById(R.id.btn7);
		btn7.setOnClickListener(keyboardInputOtl);
		btn8=(Button)cx.findViewById(R.id.btn8);
		btn8.setOnClickListener(keyboardInputOtl);
		btn9=(Button)cx.findViewById(R.id.btn9);
		btn9.setOnClickListener(keyboardInputOtl);
		btn0=(Button)cx.findViewById(R.id.btn0);
		btn0.setOnClickListener(keyboardInputOtl);
		
		btnQ=(Button)cx.findViewById(R.id.btnQ);
		btnQ.setOnClickListener(keyboardInputOtl);
		btnW=(Button)cx.findViewById(R.id.btnW);
		btnW.setOnClickListener(keyboardInputOtl);
		btnE=(Button)cx.findViewById(R.id.btnE);
		btnE.setOnClickListener(keyboardInputOtl);
		btnR=(Button)cx.findViewById(R.id.btnR);
		btnR.setOnClickListener(keyboardInputOtl);
		btnT=(Button)cx.findViewById(R.id.btnT);
		btnT.setOnClickListener(keyboardInputOtl);
		btnY=(Button)cx.findViewById(R.id.btnY);
		btnY.setOnClickListener(keyboardInputOtl);
		btnU=(Button)cx.findViewById(R.id.btnU);
		btnU.setOnClickListener(keyboardInputOtl);
		btnI=(Button)cx.findViewById(R.id.btnI);
		btnI.setOnClickListener(keyboardInputOtl);
		btnO=(Button)cx.findViewById(R.id.btnO);
		btnO.setOnClickListener(keyboardInputOtl);
		btnP=(Button)cx.findViewById(R.id.btnP);
		btnP.setOnClickListener(keyboardInputOtl);
		
		btnA=(Button)cx.findViewById(R.id.btnA);
		btnA.setOnClickListener(keyboardInputOtl);
		btnS=(Button)cx.findViewById(R.id.btnS);
		btnS.setOnClickListener(keyboardInputOtl);
		btnD=(Button)cx.findViewById(R.id.btnD);
		btnD.setOnClickListener(keyboardInputOtl);
		btnF=(Button)cx.findViewById(R.id.btnF);
		btnF.setOnClickListener(keyboardInputOtl);
		btnG=(Button)cx.findViewById(R.id.btnG);
		btnG.setOnClickListener(keyboardInputOtl);
		btnH=(Button)cx.findViewById(R.id.btnH);
		btnH.setOnClickListener(keyboardInputOtl);
		btnJ=(Button)cx.findViewById(R.id.btnJ);
		btnJ.setOnClickListener(keyboardInputOtl);
		btnK=(Button)cx.findViewById(R.id.btnK);
		btnK.setOnClickListener(keyboardInputOtl);
		btnL=(Button)cx.findViewById(R.id.btnL);
		btnL.setOnClickListener(keyboardInputOtl);
		
		btnZ=(Button)cx.findViewById(R.id.btnZ);
		btnZ.setOnClickListener(keyboardInputOtl);
		btnX=(Button)cx.findViewById(R.id.btnX);
		btnX.setOnClickListener(keyboardInputOtl);
		btnC=(Button)cx.findViewById(R.id.btnC);
		btnC.setOnClickListener(keyboardInputOtl);
		btnV=(Button)cx.findViewById(R.id.btnV);
		btnV.setOnClickListener(keyboardInputOtl);
		btnB=(Button)cx.findViewById(R.id.btnB);
		btnB.setOnClickListener(keyboardInputOtl);
		btnN=(Button)cx.findViewById(R.id.btnN);
		btnN.setOnClickListener(keyboardInputOtl);
		btnM=(Button)cx.findViewById(R.id.btnM);
		btnM.setOnClickListener(keyboardInputOtl);
		
		// These fields' names differ from their ids; for example, btnNota is found under
		// R.id.btnNokta.
		btnNota=(Button)cx.findViewById(R.id.btnNokta);
		btnNota.setOnClickListener(keyboardInputOtl);
		btnShash=(Button)cx.findViewById(R.id.btnSlash);
		btnShash.setOnClickListener(keyboardInputOtl);
		btnTire=(Button)cx.findViewById(R.id.btnTire);
		btnTire.setOnClickListener(keyboardInputOtl);
		btnYildiz=(Button)cx.findViewById(R.id.btnYildiz);
		btnYildiz.setOnClickListener(keyboardInputOtl);
		
		btnKalp=(Button)cx.findViewById(R.id.btnKalp);
		btnKalp.setOnClickListener(keyboardInputOtl);
		btnGulenYuz=(Button)cx.findViewById(R.id.btnGulenYuz);
		btnGulenYuz.setOnClickListener(keyboardInputOtl);
		btnBosluk=(Button)cx.findViewById(R.id.btnBosluk);
		btnBosluk.setOnClickListener(keyboardInputOtl);
		// Delete is the only key wired to keyboardDelOtl; every other key appends text.
		btnDEL=(Button)cx.findViewById(R.id.btnDel);
		btnDEL.setOnClickListener(keyboardDelOtl);
	}
	
	View.OnClickListener keyboardDelOtl=new View.OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			// The cast relies on the view holding a String, which is what the setText calls in
			// this class pass.
			String val=(String)txtInput.getText();
			if(val.length()>0)
			{
				// For example, "ABC" becomes "AB"; empty text is left unchanged.
				String ch=val.substring(0, val.length()-1);
				txtInput.setText(ch);
			}
		}
	};
	View.OnClickListener keyboardInputOtl=new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			String val=(String)txtInput.getText();
			// The limit is checked before appending, so the text stops at 15 characters and a key
			// press at length 15 is ignored.
			if(val.length()<15)
			{
				// The button's own label is the text that gets appended, so the layout decides
				// each character.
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
