/*
 * Builds an on-screen keyboard inside an activity's existing layout. The constructor finds the
 * text view and the key buttons. Every character key shares one listener that appends the key's
 * label, and the delete key gets a separate listener that removes the last character. The typed
 * text lives only in txtInput, which the settings screen reads and sets directly.
 */
package com.quavetor.isledwallpaper;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class IsLedKeyboard
{
	/**
	 * Public so that ISLedWallpaperSettings can read it in Save and fill it in Load.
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
	Button btnNokta;
	Button btnSlash;
	Button btnTire;
	Button btnYildiz;
	Button btnKalp;
	Button btnGulenYuz;
	Button btnBosluk;
	Button btnDEL;
	/**
	 * The activity must already have a content view with every id looked up below, or findViewById
	 * returns null and setOnClickListener fails.
	 */
	Activity cx;
	public IsLedKeyboard(Activity context)
	{
		cx=context;
		txtInput=cx.findViewById(R.id.txtInput);
		
		btn1=cx.findViewById(R.id.btn1);
		btn1.setOnClickListener(keyboardInputOcl);
		btn2=cx.findViewById(R.id.btn2);
		btn2.setOnClickListener(keyboardInputOcl);
		btn3=cx.findViewById(R.id.btn3);
		btn3.setOnClickListener(keyboardInputOcl);
		btn4=cx.findViewById(R.id.btn4);
		btn4.setOnClickListener(keyboardInputOcl);
		btn5=cx.findViewById(R.id.btn5);
		btn5.setOnClickListener(keyboardInputOcl);
		btn6=cx.findViewById(R.id.btn6);
		btn6.setOnClickListener(keyboardInputOcl);
		btn7=cx.findViewById(R.id.btn7);
		btn7.setOnClickListener(keyboardInputOcl);
		btn8=cx.findViewById(R.id.btn8);
		btn8.setOnClickListener(keyboardInputOcl);
		btn9=cx.findViewById(R.id.btn9);
		btn9.setOnClickListener(keyboardInputOcl);
		btn0=cx.findViewById(R.id.btn0);
		btn0.setOnClickListener(keyboardInputOcl);
		
		btnQ=cx.findViewById(R.id.btnQ);
		btnQ.setOnClickListener(keyboardInputOcl);
		btnW=cx.findViewById(R.id.btnW);
		btnW.setOnClickListener(keyboardInputOcl);
		btnE=cx.findViewById(R.id.btnE);
		btnE.setOnClickListener(keyboardInputOcl);
		btnR=cx.findViewById(R.id.btnR);
		btnR.setOnClickListener(keyboardInputOcl);
		btnT=cx.findViewById(R.id.btnT);
		btnT.setOnClickListener(keyboardInputOcl);
		btnY=cx.findViewById(R.id.btnY);
		btnY.setOnClickListener(keyboardInputOcl);
		btnU=cx.findViewById(R.id.btnU);
		btnU.setOnClickListener(keyboardInputOcl);
		btnI=cx.findViewById(R.id.btnI);
		btnI.setOnClickListener(keyboardInputOcl);
		btnO=cx.findViewById(R.id.btnO);
		btnO.setOnClickListener(keyboardInputOcl);
		btnP=cx.findViewById(R.id.btnP);
		btnP.setOnClickListener(keyboardInputOcl);
		
		btnA=cx.findViewById(R.id.btnA);
		btnA.setOnClickListener(keyboardInputOcl);
		btnS=cx.findViewById(R.id.btnS);
		btnS.setOnClickListener(keyboardInputOcl);
		btnD=cx.findViewById(R.id.btnD);
		btnD.setOnClickListener(keyboardInputOcl);
		btnF=cx.findViewById(R.id.btnF);
		btnF.setOnClickListener(keyboardInputOcl);
		btnG=cx.findViewById(R.id.btnG);
		btnG.setOnClickListener(keyboardInputOcl);
		btnH=cx.findViewById(R.id.btnH);
		btnH.setOnClickListener(keyboardInputOcl);
		btnJ=cx.findViewById(R.id.btnJ);
		btnJ.setOnClickListener(keyboardInputOcl);
		btnK=cx.findViewById(R.id.btnK);
		btnK.setOnClickListener(keyboardInputOcl);
		btnL=cx.findViewById(R.id.btnL);
		btnL.setOnClickListener(keyboardInputOcl);
		
		btnZ=cx.findViewById(R.id.btnZ);
		btnZ.setOnClickListener(keyboardInputOcl);
		btnX=cx.findViewById(R.id.btnX);
		btnX.setOnClickListener(keyboardInputOcl);
		btnC=cx.findViewById(R.id.btnC);
		btnC.setOnClickListener(keyboardInputOcl);
		btnV=cx.findViewById(R.id.btnV);
		btnV.setOnClickListener(keyboardInputOcl);
		btnB=cx.findViewById(R.id.btnB);
		btnB.setOnClickListener(keyboardInputOcl);
		btnN=cx.findViewById(R.id.btnN);
		btnN.setOnClickListener(keyboardInputOcl);
		btnM=cx.findViewById(R.id.btnM);
		btnM.setOnClickListener(keyboardInputOcl);
		
		btnNokta=cx.findViewById(R.id.btnNokta);
		btnNokta.setOnClickListener(keyboardInputOcl);
		btnSlash=cx.findViewById(R.id.btnSlash);
		btnSlash.setOnClickListener(keyboardInputOcl);
		btnTire=cx.findViewById(R.id.btnTire);
		btnTire.setOnClickListener(keyboardInputOcl);
		btnYildiz=cx.findViewById(R.id.btnYildiz);
		btnYildiz.setOnClickListener(keyboardInputOcl);
		
		btnKalp=cx.findViewById(R.id.btnKalp);
		btnKalp.setOnClickListener(keyboardInputOcl);
		btnGulenYuz=cx.findViewById(R.id.btnGulenYuz);
		btnGulenYuz.setOnClickListener(keyboardInputOcl);
		btnBosluk=cx.findViewById(R.id.btnBosluk);
		btnBosluk.setOnClickListener(keyboardInputOcl);
		// This is the only key bound to keyboardDelOcl; note that its id is btnDel, not btnDEL.
		btnDEL=cx.findViewById(R.id.btnDel);
		btnDEL.setOnClickListener(keyboardDelOcl);
	}
	
	/**
	 * Removes one character per press and does nothing on empty text.
	 */
	View.OnClickListener keyboardDelOcl=new View.OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			String val=(String)txtInput.getText();
			// This check keeps substring from being called with an end index of -1 on empty text.
			if(val.length()>0)
			{
				// For example, "ABC" becomes "AB".
				String ch=val.substring(0, val.length()-1);
				txtInput.setText(ch);
			}
		}
	};
	/**
	 * A single listener serves every character key, because it reads the pressed button's own
	 * label rather than knowing which key it is.
	 */
	View.OnClickListener keyboardInputOcl=new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			String val=(String)txtInput.getText();
			// A press is accepted only while the text is shorter than 15 characters: at 14 one
			// more is added, and at 15 the press is ignored.
			if(val.length()<15)
			{
				// The button's visible label is the text that gets appended, so changing a key's
				// label in the layout changes what it types.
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
