/*
 * Runs a picture quiz in rounds: each round fills three buttons with pictures from three image
 * groups, picks one of them at random as the answer and speaks its name, taken from the resource
 * entry name. The first start press runs firstTimeRun; later presses advance with setNextImageSet
 * until the counter passes imageSetMaxNumber, which shows a summary and plays sounds. Once
 * playTimes equals the rating bar's star count, it also reports a total out of 50 and an award.
 * Answer taps go through selectAnswer, which scores only a correct first try in a round. All
 * listeners share the round state kept in fields.
 */
package com.misatix.kidslearning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misatix.kidslearning.free.R;

import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends Activity {

	/**
	 * Random order of the three groups in selectItems; entry i decides which group feeds button i
	 * (left, middle, right).
	 */
	private Integer[] imageItemsArray ;
	private Integer[] imageResource ;
	private Integer[] imageResourceArray ;
	private ArrayList<Integer[]> selectItems ;

	/**
	 * Set by a wrong tap and cleared by setNextImageSet; while it is true, a later correct tap in
	 * the same round earns no point.
	 */
	private boolean firstAnswer;
	/**
	 * True once the answer has been found in this round; further taps on it only repeat the word.
	 */
	private boolean haveGetAnswer;
	private boolean haveRunning;
	/**
	 * Index 0–2 of the answer in questionId; after a correct tap it becomes 1, because the answer
	 * picture moves to the middle button.
	 */
	private Integer answerNumber;

	private ImageButton leftButton;
	private ImageButton middleButton;
	private ImageButton rightButton;
	private ImageButton startButton;
	private RatingBar ratingBar;
	private TextView scoreView;
	private TextView tongAu;
	private ImageButton speakerButton;
	private ProgressBar progressBar;

	/**
	 * Incremented by setNextImageSet, so the first start press sets it to 1, presses two to ten
	 * show rounds 2–10, and the eleventh press makes it 11 and ends the game.
	 */
	private int imageSetCounter = 0 ;
	private final int imageSetMaxNumber=10;
	private Integer[] questionId = new Integer[3];
	private int correctCounter=0 ;

	private Context mContext;

	/**
	 * Carries over between games, because firstTimeRun resets only the per-game counters; each
	 * point adds 0.1, so ten points in each of five games gives 5.0, which the game-over total
	 * turns into 50.
	 */
	private float rating;
	/**
	 * Counts started games and is incremented in firstTimeRun; the final total appears when it
	 * equals the star count.
	 */
	private int playTimes=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.quiz);
		setUpViews();
	}

	/* 找出圖片得 */
	private void setUpViews() {
		leftButton = (ImageButton) findViewById(R.id.left_Image);
		middleButton = (ImageButton) findViewById(R.id.middle_Image);
		rightButton = (ImageButton) findViewById(R.id.right_Image);
		startButton = (ImageButton) findViewById(R.id.start);
		speakerButton = (ImageButton) findViewById(R.id.speaker);
		ratingBar = (RatingBar) findViewById(R.id.rate_star);
		scoreView = (TextView) findViewById(R.id.score);
		progressBar = (ProgressBar) findViewById(R.id.processBar);
		tongAu = (TextView)findViewById(R.id.tongau);
		MainActivity.TTSSpeaker("  are you ready ?");

		mContext = this;
		
		loadButtomImage();

		scoreView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				TTSCorrect();
			}

		});

		tongAu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(QuizActivity.this) 
				.setTitle("请注意手机流量，按确定打开淘宝店铺：\n http://shop.example \n")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int id) {
						Uri uri = Uri.parse("http://shop.example");
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(it);
					}
				})
				.setNegativeButton("取消", null) 
				.create()
				.show();

			}
			
		});
		/* 関於聲音方面得 */
		speakerButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Before a game, or after one ends, this speaks a welcome. During a game it
				// repeats the answer word while the start button is shown, and otherwise says the
				// running score.
				if(!haveRunning){
					MainActivity.TTSSpeaker("Welcome to do quiz !");
				}else{
					if(startButton.isShown()){
						String imageName =v.getResources().getResourceName(questionId[answerNumber]);
						MainActivity.TTSSpeaker(getFileName(imageName));
					} else{
						MainActivity.TTSSpeaker("Your score is "+correctCounter+" of "+imageSetCounter);
					}
				}
			}
		});

		startButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if(!haveRunning){
					firstTimeRun(v);
					haveRunning= true;
				}else{
					setNextImageSet();
					// setNextImageSet has already raised the counter, so this branch runs on the
					// press after the tenth round.
					if(imageSetCounter>imageSetMaxNumber){
						setImageVisibility(1,View.GONE);	
						middleButton.setImageResource(R.drawable.well_done);
						startButton.setImageResource(R.drawable.start);
						haveRunning=false;
						progressBar.setVisibility(View.GONE);
						if(correctCounter>5){  
							TTSCorrect();
						}else{
							MainActivity.TTSSpeaker("Not bad");
						}
						MainActivity.TTSSpeaker("Your score is "+correctCounter+" of "+ imageSetMaxNumber);
						SoundResource.play(2);
						int rate = (int)ratingBar.getRating();
						if(correctCounter>9){
							MainActivity.TTSSpeaker("congratulation! you have got "+rate+" star !!!");
							SoundResource.play(0);
						}
						// The final summary appears only when the number of games equals the
						// rating bar's star count; the start button is then hidden, so no new game
						// can begin from it.
						if(playTimes==ratingBar.getNumStars()){
							startButton.setVisibility(View.GONE);
							int totalScore = (int)(rating*10);
							// Percent is measured out of 50. For example, a rating of 4.5 gives a
							// total of 45 and 90%, which falls in the award2 band because award1
							// needs more than 90. At 70% or less the award picture is left
							// unchanged.
							int percent = totalScore*2 ;
							MainActivity.TTSSpeaker("game over,  you have got "+totalScore+" of "+50);
							scoreView.setText("Total Score: "+totalScore+" / 50 ("+percent+"%)");
							if(percent>90){
								middleButton.setImageResource(R.drawable.award1);
							}else if(percent>80 && percent<=90){
								middleButton.setImageResource(R.drawable.award2);
							}else if(percent>70 && percent<=80){
								middleButton.setImageResource(R.drawable.award3);
							}
							Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale);
							middleButton.startAnimation(anim);
						}
					}else {		
						// A new answer index is drawn each round, after the pictures have changed.
						setAnswer();
						String imageName =v.getResources().getResourceName(questionId[answerNumber]);
						MainActivity.TTSSpeaker(getFileName(imageName));
					}	
				}
			}
			
			/*First times to start,Settings */
			private void firstTimeRun(View v){
				// Only per-game counters reset here, while rating and playTimes keep their values.
				// setAnswer runs before setNextImageSet because the answer index does not depend
				// on the pictures.
				imageSetCounter=0;
				correctCounter=0;
				scoreView.setText("Score: 0 / 10");
				setAnswer();
				setNextImageSet();
				String imageName =v.getResources().getResourceName(questionId[answerNumber]);
				MainActivity.TTSSpeaker(getFileName(imageName));
				startButton.setImageResource(R.drawable.next);
				setImageVisibility(9,View.VISIBLE);
				progressBar.setMax(imageSetMaxNumber);
				progressBar.setVisibility(View.VISIBLE);
				playTimes++;
			}
		});

		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAnswer(v,0);
			}
		};

		leftButton.setOnClickListener(onClickListener);

		onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAnswer(v,1);
			}
		};

		middleButton.setOnClickListener(onClickListener);

		onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAnswer(v,2);
			}
		};

		rightButton.setOnClickListener(onClickListener);
	}

	/* 選答案 */
	protected void selectAnswer(View v, Integer selectNumber) {
		// Ignores answer taps once the counter is past the maximum, that is, after a game has
		// ended.
		if(imageSetCounter<=imageSetMaxNumber){
			if(answerNumber == selectNumber){
				if(haveGetAnswer){
					String imageName =v.getResources().getResourceName(questionId[answerNumber]);
					MainActivity.TTSSpeaker(getFileName(imageName));
				}else{
					TTSCorrect();
					haveGetAnswer = true;
					// Copies the answer picture into slot 1 and points answerNumber there. The
					// other two buttons are then hidden, so further taps on the middle button
					// match and the speaker repeats the right word.
					questionId[1] =  questionId[answerNumber];
					answerNumber=1;
					selectNumber=1;
					setImageVisibility(1,View.GONE);	
					middleButton.setImageResource(questionId[answerNumber]);	
					
					/* 設定放大縮小效果 */
					Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.bigsize);
					middleButton.startAnimation(anim);
					
					// A point counts only if no wrong tap came first in this round. The rating is
					// rounded to one decimal so that float sums stay exact tenths, for example 0.3
					// after three points.
					if(!firstAnswer&&imageSetCounter <= imageSetMaxNumber){
						correctCounter = correctCounter+1;
						scoreView.setText("Score: "+correctCounter+"/10");
						rating = (float) (rating + 0.1);
						rating=Math.round(rating*10)/10f;
						ratingBar.setRating(rating);
					}
				}
			}else{
				TTSEncourage();
				firstAnswer = true;
			}
		}
	}

	/* 只顯示答案的圖片其他消失 */
	private void setImageVisibility(int selectNumber,int visibility) {
		// Sets the visibility of every button except index selectNumber; passing 9, which is
		// outside 0–2, applies it to all three.
		for(int i=0 ; i<3 ; i++){
			if(i!=selectNumber)
				switch(i){
				case 0 :
					leftButton.setVisibility(visibility);
					break;
				case 1 :
					middleButton.setVisibility(visibility);
					break;
				case 2 :
					rightButton.setVisibility(visibility);
					break;
				}
		}
	}

	/* 藉由圖片名稱找到圖片實際意涵 */
	private String getFileName(String name) {
		// Takes the text after the first underscore of the full resource name and turns the
		// remaining underscores into spaces. For example, "pkg:drawable/a_red_fox" yields "red
		// fox", provided the package and type contain no underscore.
		int start =name.indexOf("_")+1;
		int end = name.length();
		String str = name.substring(start,end).replaceAll("_", " ");
		return str;
	}

	/* 找出按鈕的圖片，包含字母與動物 */
	private void loadButtomImage() {
		selectItems = new ArrayList<Integer[]>();
		selectItems.add(ImageResource.lettersSmallImagesId);			
		selectItems.add(ImageResource.smallAnimalImage1);
		selectItems.add(ImageResource.smallAnimalImage2);
		// RandomArray(3) returns 0, 1 and 2 in random order, so each button draws from a different
		// group.
		RandomArray randomNumber = new RandomArray(selectItems.size());
		imageItemsArray = randomNumber.getRandomArray();
	}

	/* 設定答案 */
	private void setAnswer() {
		// Uniform over 0–2, because questionId has three slots.
		answerNumber = (int)(Math.random()*questionId.length);
	}

	/* 順序隨機出題 */
	public void setNextImageSet() {
		setImageVisibility(9,View.VISIBLE);	
		haveGetAnswer = false ;
		for(int i=0 ; i<3 ;i++){
			Integer imageOrder = imageItemsArray[i];
			Integer imageId = getImageId(selectItems,imageOrder);
			questionId[i] = imageId;
			switch(i){
			case 0:
				leftButton.setImageResource(imageId);				
				break;
			case 1:
				middleButton.setImageResource(imageId);				
				break;
			case 2:
				rightButton.setImageResource(imageId);				
				break;
			}
		}
		imageSetCounter++;
		firstAnswer = false;
		progressBar.setProgress(imageSetCounter);
	}


	/* 找到實際的圖片 */
	private Integer getImageId(List<Integer[]> selectItems, int imageOrder) {
		// Each call shuffles the group afresh and takes the entry at position imageSetCounter,
		// which ranges from 0 up to 10 on the press that ends a game. Each group therefore needs
		// at least 11 entries. The groups are shuffled independently of one another.
		imageResource = selectItems.get(imageOrder);
		final int imageResourceSize = imageResource.length;
		RandomArray randomNumber = new RandomArray(imageResourceSize);
		imageResourceArray = randomNumber.getRandomArray();
		int imageId = imageResource[imageResourceArray[imageSetCounter]];
		return imageId;
	}

	@Override
	protected void onDestroy() {
		MainActivity.TTSStop();
		super.onDestroy();
	}

	/* 鼓勵說詞 */
	private void TTSCorrect() {
		TTSRandomWords(R.array.Correct);
	}
	private void TTSEncourage() {
		TTSRandomWords(R.array.Encourage);
	}
	/**
	 * Picks a uniformly random line from the given string-array resource and speaks it.
	 */
	private void TTSRandomWords(Integer words){
		Resources res =getResources();      
		String[] arrayWords=res.getStringArray(words); 
		int randomNumber = (int)(Math.random()*arrayWords.length);	
		MainActivity.TTSSpeaker(arrayWords[randomNumber]);
	}


}
