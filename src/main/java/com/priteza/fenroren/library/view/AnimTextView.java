/*
 * A TextView that counts its displayed integer from the last shown value to a new target with a
 * linear ValueAnimator. It writes each intermediate value as plain text, as text followed by a
 * suffix, or through a string resource. nowNumber holds the last value shown, so each animation
 * starts where the previous one stopped. A call made while an animation is still running is
 * dropped, not queued.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public class AnimTextView extends TextView {

	/**
	 * Last value written by an animation. It starts at 0, so the first animation counts from 0
	 * whatever text was set before.
	 */
	private int nowNumber=0;

	/**
	 * The latest animator, checked so that animations never overlap.
	 */
	ValueAnimator mAnimator;

	public AnimTextView(Context context) {
		super(context);
		if (isInEditMode()) {
			return;
		}
	}

	public AnimTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
			return;
		}
	}

	public AnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Uses a default duration of 500 ms.
	 */
	public void setNumber(int number){
		setNumber(number,500);
	}

	public void setNumber(int number,int time){

		// The new target is lost, not saved for later.
		if(mAnimator!=null&&mAnimator.isRunning()){
			return;
		}

		// 从当前数字过渡到目标数字
		PropertyValuesHolder phvNumber = PropertyValuesHolder.ofInt("number",nowNumber, number);
		// With a plain ValueAnimator, "number" is only the key used to read the animated value; no
		// property of the view is set through it.
		mAnimator=ValueAnimator.ofPropertyValuesHolder(phvNumber);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Values are interpolated as ints; for example, from 0 to 10 over 500 ms the value
				// at 250 ms reads 5.
				int value = (int) animation.getAnimatedValue("number");

				setText(value+"");
				// Stored every frame so the next animation's start point matches what is on
				// screen.
				nowNumber=value;

			}
		});

		mAnimator.setDuration(time);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setTarget(AnimTextView.this);
		mAnimator.start();
	}

	public void setNumberText(int number,final String text){
		setNumberText(number,500,text);
	}

	/**
	 * Like setNumber, but appends text after the number; 42 with "%" shows "42%".
	 */
	public void setNumberText(int number,int time,final String text){

		if(mAnimator!=null&&mAnimator.isRunning()){
			return;
		}

		// 从当前数字过渡到目标数字
		PropertyValuesHolder phvNumber = PropertyValuesHolder.ofInt("number",nowNumber, number);
		mAnimator=ValueAnimator.ofPropertyValuesHolder(phvNumber);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue("number");

				setText(value+text);
				nowNumber=value;

			}
		});

		mAnimator.setDuration(time);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setTarget(AnimTextView.this);
		mAnimator.start();
	}

	public void setNumberTextRes(int number,int time,final int textRes){

		if(mAnimator!=null&&mAnimator.isRunning()){
			return;
		}

		// 从当前数字过渡到目标数字
		PropertyValuesHolder phvNumber = PropertyValuesHolder.ofInt("number",nowNumber, number);
		mAnimator=ValueAnimator.ofPropertyValuesHolder(phvNumber);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue("number");

				// The resource is formatted with the value as its only argument; a resource "%d
				// steps" at value 12 shows "12 steps".
				setText(getResources().getString(textRes,value));
				nowNumber=value;

			}
		});

		mAnimator.setDuration(time);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setTarget(AnimTextView.this);
		mAnimator.start();
	}
}
