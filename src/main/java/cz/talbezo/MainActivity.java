/*
 * Runs a timed shooting game in which a target image jumps to random spots, and a press and
 * release on the shooter image counts as a shot that scores when the touch lies near the target. A
 * Handler posts mUpdateTimeTask every 400 ms. While spusteno is 1, each tick advances the
 * countdown in Timer and moves the target through Mouchy, more often as time runs out, and at zero
 * the round stops and a dialog appears. The touch listeners, the tick and Vysledky share state
 * only through fields: the last touch coordinates, the target margins, the score and the round
 * flag. Two MediaPlayer fields carry sound: short clips from playAudio and a looping track from
 * playAudio2, which the lifecycle methods release and restart.
 */
package cz.talbezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity {
    
	private AdView adView;
	
	// GRAFIKA
    ImageView obrazek_mouchy;
    ImageView obrazek;
    ImageView kostka1;
    ImageView kostka2;
    ImageView kostka3; 
    RelativeLayout obrazek_pozadi;
    FrameLayout.LayoutParams pozice;
    LinearLayout.LayoutParams params;
	
	// OSTATNI PROMENE
    public static final String LOG_TAG = "Droidnova";
	/**
	 * Screen width and height in pixels from the default display; Mouchy draws target positions
	 * inside them.
	 */
	public static int sirka;
	public static int vyska;
	int sirka_cil;
	int vyska_cil;
	/**
	 * Raw screen coordinates of the latest touch on either the shooter or the play button;
	 * Vysledky compares them with the target margins.
	 */
	public static int x_cord = 0;
	public static int y_cord = 0;	
	/**
	 * Counts ticks while presun_pozici and presun_pozici_povoleno are both 1, wrapping from 500
	 * back to 0; a shooter press resets it.
	 */
	public static int postupka = 0;
	/**
	 * Score of the current round; onResume, onPause and the start of a new round set it back to 0.
	 */
	public static int body;
    /**
     * Set to 0 by any press on the shooter or the play button, and back to 1 when the play button
     * is released.
     */
    public static int presun_pozici = 1;
    public static int presun_pozici_povoleno = 1;
    public static int cilova_pozice_krok = 0;
    public static int cilova_pozice = 0;
    public static int[] kam = new int[20];    
    public static int[] kostka = new int[7];
    public static int body_final = 0;
    /**
     * Stays 1 from a shooter press until its release, so each press scores at most one shot on
     * ACTION_UP.
     */
    public static int kresli = 0;
    /**
     * Number of 400 ms ticks between target moves; the tick lowers it from 7 to 1 as the countdown
     * falls.
     */
    int rychlost = 5;
    /**
     * Ticks since the last target move, compared against rychlost.
     */
    int rychlost_pom = 0;
    /**
     * Value in 1..16 drawn on each shooter press and read by SpustAnimaci.
     */
    int random;
    int krok = 0; int krok1 = 0; int krok2 = 0;
    int points = 0;
        
    // RECORDED AUDIO
    MediaPlayer mediaPlayer;	
    TextView timer;
    String cas;
 
    // HANDLER
    private Handler mHandler = new Handler();
	Button play;
    /**
     * 1 while a round runs, 0 otherwise; the tick counts down and moves the target only when it is
     * 1.
     */
    int spusteno = 0;
    
    // HODNOCENI
    String hodnoceni, hodnoceni1, hodnoceni2, hodnoceni3, hodnoceni4, hodnoceni5; 
    /**
     * Time-up message that the tick shows when the countdown reaches zero.
     */
    AlertDialog ad;			
       
    
    // POZADI
    int pozadi_obrazovky = 0;
    
    // PRO METODU_RANDOM
    Random rng;
    ArrayList<Integer> generated = new ArrayList<Integer>();    
    
    // ZVUKY
    MediaPlayer mediaPlayer2;
    int pocet_kostek = 3;
    
    /**
     * Left and top margins that Mouchy last gave the target.
     */
    Integer next1 = 0;
    Integer next2 = 0;
    Integer next3 = 0;
       
    /**
     * Left and top margins of the target, read at the moment of each shot and used by the hit
     * test.
     */
    Integer moucha1 = 0;
    Integer moucha2 = 0;
  
    LinearLayout pozadi_play;
    
    // NASTAVENI CASOVACE
    int minuty = 1;
    /**
     * Countdown shown as the time. Each unit lasts four ticks, about 1.6 s, and a round starts at
     * 60.
     */
    int sekundy = 60;
    TextView vysledky;
    
    
    // ### OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        
    	// Starts the looping background track in mediaPlayer2, which onResume, onPause and the
    	// shooter press later release and recreate.
    	playAudio2("strileni");
 
    	// This AdView is not in the layout; onDestroy destroys it and the layout's own view, which
    	// loads the ads.
    	adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        
        AdView mAdView = (AdView) findViewById(R.id.adView);
    
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
          .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
          .addTestDevice("TEST_DEVICE_ID_1")
          .addTestDevice("TEST_DEVICE_ID_2")
          .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        
        // OSTATNI PROMENNE
        rng= new Random();
        // The first tick comes 400 ms after creation, and onResume posts it again. The timer runs
        // from here but counts only while spusteno is 1.
        mHandler.postDelayed(mUpdateTimeTask, 400);       
        
        // ZISKANI ROZMERU DISPLAJE TELEFONU
        Display display = getWindowManager().getDefaultDisplay(); 
        sirka = display.getWidth();  // deprecated
        vyska = display.getHeight();  // deprecated 
        // Half the screen size, used only in the log output of NastavPozici.
        sirka_cil = sirka / 2;
        vyska_cil = vyska / 2;   
   
        // HODNOCENI
        hodnoceni1 = "Ooops! Zerro! You need to train so much :-)";
        hodnoceni2 = "Yes I know, you are beginner. I am waiting for better results :-)";
        hodnoceni3 = "OK. Not bad, not good :-)";
        hodnoceni4 = "I see you are handy in dice :-)";
        hodnoceni5 = "You are superman :-) !!!";    
        
        Log.v(LOG_TAG, "hodnoceni "+hodnoceni);
        
        ad = new AlertDialog.Builder(this).create();        
        ad.setCancelable(false); // This blocks the 'BACK' button
        ad.setMessage("Time is over. Next game - just click 'Ok' and then click cowboy");
        ad.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();                    
            }
        });
            	
        vysledky = (TextView)findViewById(R.id.score);  
        timer = (TextView)findViewById(R.id.timer);   
        play = (Button) findViewById(R.id.play);    
        obrazek_mouchy = (ImageView)findViewById(R.id.obrazek_mouchy);
        ImageView zaba = (ImageView)findViewById(R.id.obrazek);   
        
        // A press arms a shot and the release fires it. ACTION_DOWN starts a round if none is
        // running, and ACTION_UP tests the stored coordinates against the target.
        zaba.setOnTouchListener(new View.OnTouchListener() {
 		    @Override
 		    public boolean onTouch(View v, MotionEvent event) 
 		    {
 		    	switch (event.getAction()) 
 		    	{
 		    	    case MotionEvent.ACTION_DOWN:
 		    	    {
	 		    	    // RESET UKAZATELE ###
							if(spusteno== 0)
							{
								// When no round is running, the press starts a fresh one: the
								// background player is released and recreated, and the shown score
								// returns to 0.
								mediaPlayer2.release();
								playAudio2("strileni");
								body = 0;
					        	points = 0;
								vysledky.setText("Score: 0");								
							}
	 		    	    
	 		    	    // povoleni kresleni
	 		    	    kresli = 1;
	 		    	    
	 		    	    // ZISKANI SOURADNIC DOTYKU
	 		    	    x_cord = (int)event.getRawX();
	 		    	    y_cord = (int)event.getRawY();	 		    	     		    	    
	 		    	    
	 		    	    // ZAKAZ POHYBU
	 		    	    presun_pozici = 0;	 		    	    
	 		    	    
	 		    	    // VYNULOVANI POSTUPKY ###
	 		    	    postupka = 0;
	 		    	    		    	    
	 		    	    // SPUSTENI
	 		    	    spusteno=1;
	 		    	    
	 		    	    // ZVUK NABITI
	 		    	    playAudio("nabit");
	 		    		
	 		    		// PRACE S PRIDANYMI OBRAZKY
						obrazek = (ImageView)findViewById(R.id.obrazek);
						obrazek_pozadi = (RelativeLayout)findViewById(R.id.obrazek_pozadi);
	 		    	 	obrazek.setVisibility(View.VISIBLE);	
	 		    	 	
		                Random rng2 = new Random();
						// nextInt(16)+1 gives a value in 1..16.
						random = rng2.nextInt(16)+1;
	 		    	 	
	 		    	 	// SPUSTENI ANIMACE ZABAKA
	 		    	 	SpustAnimaci(); 
	 		    	 	 		  		    	    		    	    
	 		    	    break;
 		    	    }
 		    	    case MotionEvent.ACTION_UP:
 		    	    {
 		    	    	 		    	    			    	    
	 		    	    // ZAKAZ KRESLENI
	 		    	    if(kresli==1)
	 		    	    {
	 		    	        // PRISTUP K PARAMETRUM TEXTU
	 		    			LinearLayout.LayoutParams params_get = (LinearLayout.LayoutParams)obrazek_mouchy.getLayoutParams();
	 		    	    		 		    	    	
	 		    	    	// The margins are read from the view itself at release time, so they
	 		    	    	// match the spot where the target is drawn now.
	 		    	    	moucha2 = params_get.topMargin;
	 		    	    	moucha1 = params_get.leftMargin;	 		    	    	
	 		    	    			    	    	
	 		    	        // CALL VYSLEDKY
	 		    	    	Vysledky();
	 		    	    	
			        	    // ZVUK STRILENI
			 		    	playAudio("strela");	 		    	    	 		    	    	
       
	 		    	    } // zakaz kresleni
	 		    	    
	 		    	    // Clearing the flag means that an ACTION_UP arriving without a new press
	 		    	    // scores nothing.
	 		    	    kresli=0;
	 		    	    
	 		    	    // ZISKANI SOURADNIC DOTYKU
	 		    	    x_cord = (int)event.getRawX();
	 		    	    y_cord = (int)event.getRawY();	 		    	    
	 		    	    
	 		    	    break;
 		    	    } 
 		   	    	case MotionEvent.ACTION_MOVE:
 		   	    	{

 		   	    		// ZISKANI SOURADNIC DOTYKU
	 		    	    x_cord = (int)event.getRawX();
	 		    	    y_cord = (int)event.getRawY();
 		   	    		
 		   	    		break;
 		   	    	}
 		    	}
 		    	 		    	 
 		    	// Returning true keeps this view receiving the MOVE and UP events of the same
 		    	// gesture.
 		    	return true;
 		    }
 		 });     

        // ### PRACE S TLACITKEM
        
        pozadi_play = (LinearLayout)findViewById(R.id.pozadi_play);
        
        // ACTION_DOWN toggles the round. From stopped it calls Spust; from running it stops the
        // round and applies the hit test once more with the stored coordinates.
        play.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                switch (event.getAction()) 
                {
	                case MotionEvent.ACTION_DOWN:
	                {
		   				// ZAKAZ POHYBU    		
		    	 		presun_pozici = 0;
		    	 		
		    	 		// SKRYTI TLACITKA
		    	 		pozadi_play.setVisibility(View.GONE);	   
		    	 		
	    	    	    switch(spusteno)
	    	    	    {
	    	    	    	// VYPNUTA HRA
	    	    	        case 0:
	    	    	        	// Spust already sets spusteno to 1; the assignment after it keeps
	    	    	        	// the same value.
	    	    	        	Spust();
	    	    	        	spusteno=1;
	    	    	        	
	    	    	        	break;
	    	    	        	
	    	    	        // ZAPNUTA HRA
	    	    	        case 1:	    	    	        	 
	    	    	        	
	    	    	        	// ZASTAV HRU
	    	    	        	Zastav();
	    	    	        	
	    	    	        	// VYSLEDKY
	    	    	        	Vysledky();
	    	    	        		    	    	        	
	    	    	        	spusteno=0;	    	    	        		    	    	        	
	    	    	    	}
		    	 		
		    	 		break;
	                }
	                
        	    	// ### AKTUALNI POZICE 	    	    	    
	    	    	case MotionEvent.ACTION_UP:
	    	    	{
	    	    		// ZISKANI SOURADNIC DOTYKU
	 		    	    x_cord = (int)event.getRawX();
	 		    	    y_cord = (int)event.getRawY();	
	 		    	    // Releasing the button lets the tick resume counting postupka.
	 		    	    presun_pozici = 1;
	 		    	    
	 		    	    break;
	    	    	}
	    	    	
		    	    case MotionEvent.ACTION_MOVE:
		    	    {
		    	    	// ZISKANI SOURADNIC DOTYKU
	 		    	    x_cord = (int)event.getRawX();
	 		    	    y_cord = (int)event.getRawY();
	 		    	    
	 		    	    break;
		    	    }
                } 
                return true;
            }
        });      
  
     
    } // END ONCREATE
    
    
    @Override
    public  void  onWindowFocusChanged(boolean  hasFocus){
    }    
    
    @Override
    public void onResume() {
        super.onResume();
        // A resumed activity starts its countdown from 60 with a score of 0, whatever state the
        // round was in before.
        sekundy = 60;
        vterina = 0;
        body = 0;       
        // onPause ended the tick loop and released the music, so both start again here.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // Because removeCallbacks runs first, the post from onCreate is dropped, so only one tick
        // chain runs after the first resume.
        mHandler.postDelayed(mUpdateTimeTask, 400);
        // Releasing first stops the old looping track before playAudio2 overwrites the field.
        mediaPlayer2.release();
        playAudio2("strileni");
    }    
    
    @Override
	public void onPause() {
		super.onPause();
			
        sekundy = 60;
        vterina = 0;
        body = 0;
    
        mHandler.removeMessages(0);
	
		// Without this, the tick would keep reposting itself while the activity is paused.
		mHandler.removeCallbacks(mUpdateTimeTask);
	
		mediaPlayer2.release();
	}
    
	
	@Override
	public void onDestroy() {
	  	   
			// The AdView built in onCreate is destroyed here together with the one from the
			// layout.
			if (adView != null) {
			      adView.destroy();
			   }
			((AdView) findViewById(R.id.adView)).destroy();

			super.onDestroy();
	  	   		
	        spusteno = 0;
	        sekundy = 60;
	        vterina = 0;
	        body = 0;
	      	       	        
	        mHandler.removeMessages(0);
		
			mHandler.removeCallbacks(mUpdateTimeTask);
		
			mediaPlayer2.release();
			
			finish();
			   
	}	
	
    /**
     * Resets the round counters and stops the tick; unlike onPause, it leaves the music players as
     * they are.
     */
    public void onExit() {
        super.onResume();
        spusteno = 0;
        sekundy = 60;
        vterina = 0;
        body = 0;
               
        mHandler.removeMessages(0);
        
        mHandler.removeCallbacks(mUpdateTimeTask);
       
    }
    
    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mUpdateTimeTask);
        // Finishing in onStop ends the activity whenever it leaves the screen, so returning to it
        // goes through onCreate again.
        finish();
    }
      
    /**
     * Logs the half-screen point and advances cilova_pozice_krok by one on each call.
     */
    public void NastavPozici() 
    {

        // KONTROLA
        Log.v(LOG_TAG, "sirka_cil: "+sirka_cil);
        Log.v(LOG_TAG, "vyska_cil: "+vyska_cil);
          
        cilova_pozice_krok++;
        
	} // END NASTAV POZICI    
    
       
    
    /**
     * Blocks the calling thread in 500 ms sleeps for as long as the audio manager reports any
     * music playing. An interrupt logs, plays the "klik" clip, and polling continues.
     */
    public void SpustZvuk()
    {
	   	// ZVUK ŠIPKY
    	AudioManager manager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        while (manager.isMusicActive()) {
          Log.d("music", "music is active");
          try{
            Thread.sleep(500);
          } catch(InterruptedException e){
            Log.e("music", "interrupted waiting for music to stop");
            playAudio("klik");
          }
          Log.d("music", "done playing music");
        } 
	}  


    /**
     * Moves the target to a random spot and gives it one of ten images, so each hit and each timed
     * move shows a new target.
     */
    public void Mouchy()
    {
       
        // rng.nextInt needs sirka and vyska above 100, or it throws IllegalArgumentException.
        // Results fall in 10..sirka-91 and 10..vyska-91, so the 90 px target stays on the screen.
        next1 = rng.nextInt(sirka-100)+10;
        next2 = rng.nextInt(vyska-100)+10;
        
        
        Log.v(LOG_TAG, "next1: "+next1);
		Log.v(LOG_TAG, "next2: "+next2);
		        		        
        // With a left margin of at most sirka-91, the 90 px width puts the right edge at sirka-1
        // at most. For example, sirka 480 gives margins in 10..389.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(90, 90);
        
        layoutParams.leftMargin = next1;
        layoutParams.topMargin = next2;
        
        obrazek_mouchy.setLayoutParams(layoutParams);
        
        // cislo is in 0..9.
        int cislo = rng.nextInt(10);
        
        switch(cislo)
        {
        	case 0:
        		obrazek_mouchy.setImageResource(R.drawable.moucha2);
        		break;
        		
        	case 1:
        		obrazek_mouchy.setImageResource(R.drawable.sud);
        		break;

        	case 2:
        		obrazek_mouchy.setImageResource(R.drawable.kaktus);
        		break;
        		
        	case 3:
        		obrazek_mouchy.setImageResource(R.drawable.sup);
        		break;

        	case 4:
        		obrazek_mouchy.setImageResource(R.drawable.whiskey);
        		break;        		

        	case 5:
        		obrazek_mouchy.setImageResource(R.drawable.klobouk);
        		break;        		
        		
        	case 6:
        		obrazek_mouchy.setImageResource(R.drawable.panak);
        		break;        		

        	case 7:
        		obrazek_mouchy.setImageResource(R.drawable.buvol);
        		break;        		
        		
        	case 8:
        		obrazek_mouchy.setImageResource(R.drawable.pistole1);
        		break;        		

        	case 9:
        		obrazek_mouchy.setImageResource(R.drawable.pistole2);
        		break;  
        		
        }

        
	}
    
    public void Nastav_kostku(int kostka, int cislo)
    {	        	
    }
    
    public void Zastav()
    {

    mHandler.removeCallbacksAndMessages(mUpdateTimeTask);
    play.setText ("PLAY");
    // The countdown halts because spusteno becomes 0; mUpdateTimeTask checks that flag on every
    // tick.
    spusteno=0;
    
	// stop leaves the background player stopped but not released; onResume and a shooter press
	// with no round running release it before making a new one.
	mediaPlayer2.stop();   
    
    }
 
    /**
     * A round paused with the play button leaves sekundy below 60, so pressing play again resumes
     * the countdown and keeps the score. Only a countdown back at 60, as after a time-out, clears
     * the score.
     */
    public void Spust()
    {
    	// RESET UKAZATELE ###
    	if(sekundy==60)
    	{
    		body = 0;
    		vysledky.setText("Score: 0");  
    	}

    	spusteno=1;
    	// playAudio2 has no branch for "kvakani", so it calls setLooping and start on the player
    	// already in mediaPlayer2. Any exception from that is caught and logged there.
    	playAudio2("kvakani");
    }
    
    /**
     * A shot counts when x_cord is within 80 px of moucha1 and y_cord is within 80 px of moucha2,
     * a 161 px square around the target's top-left margin point. For example, with moucha1 200 and
     * moucha2 300, a touch at (270, 230) scores, since 120 ≤ 270 ≤ 280 and 220 ≤ 230 ≤ 380.
     */
    public void Vysledky()
    {

    	// CHECK
    	if((x_cord<=moucha1+80)&&(x_cord>=moucha1-80)&&(y_cord<=moucha2+80)&&(y_cord>=moucha2-80))
        {
        	// VYBUCHNE MUCHA a ZAPOCITA BOD    	  	
        	body = body + 1;

            String vysledky_retezec = "Score: "+ Integer.toString(body);
            body_final = body;
            vysledky.setText(vysledky_retezec);  
            
            playAudio("trefa");
            // The target moves as soon as it is hit, so each spot gives at most one point.
            // rychlost_pom is not reset, so the next timed move still comes on schedule.
            Mouchy();
        }
    	    	       	
       	Log.v(LOG_TAG, "body_final: "+body_final);

    }
       
    
    /**
     * Called once per tick while a round runs; every fourth call lowers sekundy by one and redraws
     * the time.
     */
    public void Timer()
    {    	    	
    	// NASTAVENI CASU	
    	   	
        vterina++;
        Log.v(LOG_TAG, "sekundy: "+sekundy);
        
        // KONTROLA CASOVACE
        if(vterina>=4)
        {
        	sekundy--;
            vterina = 0;

            if(minuty<=0)
            {
            	minuty = 5;
            	mHandler.removeCallbacks(mUpdateTimeTask);
            }
              
	        String nula1 = "";
	        // For example, sekundy 7 shows "Time: 07" and sekundy 12 shows "Time: 12".
	        if (sekundy < 10) 
	        {
	        	nula1 = "0";
	        }
	        cas =  "Time: "+ nula1 + Integer.toString(sekundy);

	        timer.setText(cas);
        }
    }
      
    
	/**
	 * Ticks counted toward the next unit of the countdown, 0..3; Timer resets it on the fourth
	 * tick.
	 */
	int vterina = 0;
    /**
     * The 400 ms heartbeat. It always reposts itself at the end, so it keeps running until a
     * lifecycle method removes it, and it does round work only when spusteno is 1.
     */
    private Runnable mUpdateTimeTask = new Runnable()
	{
        @Override
        public void run() 
        {
          
	       // ### ZAPNOUT HODINY 
	 	   if(spusteno==1) 	      	 
	       {	    		
    	       // VOLAT TIMER
    	       Timer();
	
    	       // RYCHLOST MOUCHY
    	       rychlost_pom++;
    	       // For example, at sekundy 45 rychlost is 5, so the target jumps every 5 ticks, or 2
    	       // s. In the last 10 units it jumps on every tick.
    	       if(rychlost_pom==rychlost)
    	       {
    	    	   // PRESUN MUCHY
    	    	   Mouchy();    	    	   
    	    	   rychlost_pom=0;
    	    	   
    	    	   // ZRYCHLENI
    	    	   if(sekundy>50)
    	    	   {
    	    		   rychlost = 7;
    	    	   }
    	    	   if((sekundy>40)&&(sekundy<=50))
     	    	   {
     	    		   rychlost = 5;
     	    	   } 

    	    	   if((sekundy>30)&&(sekundy<=40))
    	    	   {
    	    		   rychlost = 4;
    	    	   }  
    	    	   
    	    	   if((sekundy>20)&&(sekundy<=30))
     	    	   {
     	    		   rychlost = 3;
     	    	   } 
    	    	       	    	    	      
    	    	   if((sekundy>10)&&(sekundy<=20))
    	    	   {
    	    		   rychlost = 2;
    	    	   }  
    	    	   
    	    	   if((sekundy>0)&&(sekundy<=10))
     	    	   {
     	    		   rychlost = 1;
     	    	   } 

    	       }

    	       
    	       Log.v(LOG_TAG, "body: "+body);
    	       
		        // Zastav clears spusteno, and sekundy goes back to 60, so the next Spust also
		        // clears the score.
		        if(sekundy==0)
		        {
		            spusteno=0; 
		            playAudio("winner");
		            Zastav();
		            sekundy = 60;
		            vterina = 0;
		            
		            timer.setText("Time: 60");
		            
		        // ZOBRAZ LAYOUT
		            ad.show();
		            
		        }    
		        
	   		}
	
    	    // The single & evaluates both comparisons; for these int tests the result is the same
    	    // as with &&.
    	    if(presun_pozici==1 & presun_pozici_povoleno == 1)
            {
    	        postupka++;

    	        if(postupka==500)
    	        {
	                postupka = 0;
    	        }

    	    }
    	    
		    // DALSI KROK CASOVACE
		    mHandler.postDelayed(mUpdateTimeTask, 400);
        }
	};

	
     
     /**
      * Each call creates a new player and overwrites the field; the player releases itself when
      * it completes. A name not listed reuses the last player, and when that one is released or
      * absent the resulting exception is caught and logged. "kvakani"
      * and "strela" share a sound, as do "trefa" and "yes".
      */
     public void playAudio(String co){
         
    	 try {

    		  
         if(co.equals("klik")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.moto);
         if(co.equals("tuk")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.tuk);
         if(co.equals("winner")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.winner);
         if(co.equals("yes")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.yes);
         if(co.equals("no")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.no);
         if(co.equals("splash")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.splash);
         if(co.equals("kvakani")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.strela);
         if(co.equals("strela")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.strela);
         if(co.equals("nabit")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.nabit);
         if(co.equals("trefa")) mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.yes);

          mediaPlayer.setLooping(false);
          Log.e ( "beep" , "started0" );
          mediaPlayer.start();
          mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
          {
            @Override
            public void onCompletion(MediaPlayer mp) {
             mp.release();
            }
          });
    
    }catch(Exception e) {
        Log.e ( "beep" , "error: " + e.getMessage(), e);
    }
    }

     /**
      * This player loops until stopped or released. Each call replaces the field without stopping
      * the player it held, so a caller that starts new music releases that player first.
      */
     public void playAudio2(String co){
         
    	 try {

    		  
         if(co.equals("klik")) mediaPlayer2 = MediaPlayer.create(getBaseContext(), R.raw.moto);
         if(co.equals("tuk")) mediaPlayer2 = MediaPlayer.create(getBaseContext(), R.raw.tuk);
         // Only these three names create a player here; the lifecycle methods and the shooter
         // press use "strileni".
         if(co.equals("strileni")) mediaPlayer2 = MediaPlayer.create(getBaseContext(), R.raw.strileni);

          mediaPlayer2.setLooping(true);
          Log.e ( "beep" , "started0" );
          mediaPlayer2.start();
          mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
          {
            @Override
            public void onCompletion(MediaPlayer mp) {
             
            }
          });
    
    }catch(Exception e) {
        Log.e ( "beep" , "error: " + e.getMessage(), e);
    }
    }
    
    /**
     * Shows obrazek and plays the zlevadoprava animation on zaba_obrazek0; every range of random
     * selects that same resource.
     */
    public void SpustAnimaci()
    {

	 // ZOBRAZ OBRAZEK
 	 obrazek.setVisibility(View.VISIBLE);	   

 	 // CYKLY PRO ANIMACI
 	 Animation animation = AnimationUtils.loadAnimation(this, R.anim.zlevadoprava);
 	 
 	 // VYBER ANIMACE
	 if(random<=5)
	 {
		 animation = AnimationUtils.loadAnimation(this, R.anim.zlevadoprava);
	 }
	 if((random<=10)&&(random>5))
	 {
		 animation = AnimationUtils.loadAnimation(this, R.anim.zlevadoprava);
	 }
	 if(random>10)
	 {
 		animation = AnimationUtils.loadAnimation(this, R.anim.zlevadoprava);
	 }
	 
	 // ANIMACE ZABAKA
	 ImageView zaba_obrazek = (ImageView) findViewById(R.id.zaba_obrazek0);
	 
	 zaba_obrazek.startAnimation(animation);
	 
	 // CHECK ANIMACE IF ENDED
    
	 animation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationEnd(Animation arg0) {
         }
         @Override
         public void onAnimationRepeat(Animation animation) {
         }
         @Override
         public void onAnimationStart(Animation animation) {
         }
	 });
}
    
    @Override
    public void onBackPressed() {

    	// Back never closes the activity. It only calls Reklama, which shows a dialog when a
    	// connection exists and does nothing otherwise.
    	Reklama();
    	
    }    
       
    public void Reklama()
	{

		boolean connected = false;

		// nacist data
		boolean isWifiConn = false;
		boolean isMobileConn = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
		// A network counts only when its type name is WIFI or MOBILE, compared ignoring case, and
		// it is connected; one such entry is enough.
		for (NetworkInfo ni : networkInfo) { 
			if (ni.getTypeName().equalsIgnoreCase("WIFI")) 
			     if (ni.isConnected()) 
			     isWifiConn = true; 
			if (ni.getTypeName().equalsIgnoreCase("MOBILE")) 
			     if (ni.isConnected()) 
			     isMobileConn = true; 
		}

		if ((isWifiConn==true)||(isMobileConn==true))
			connected = true;

		if (connected==true)
		{
		       final Dialog dialog = new Dialog(this);	
				
			       // With Custom Layout, WebView
		    	   LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	
				    // The layout is inflated with no parent and set as the dialog's content; the
				    // WebView is then looked up inside that inflated view.
				    View vi2 = vi.inflate(R.layout.reklama, null); 
				    		    
				      dialog.setContentView(vi2);	    		
					  dialog.setTitle("Look for another interesting apps for your kids");	    	    
				      dialog.setCancelable(true);	    	    	    	    
				    
				    WebView webView = (WebView)vi2.findViewById(R.id.webView);
				    webView.loadUrl("http://www.apps.example/reklama/reklama.html");
	
				    System.out.println("..loading url..");
				    
				    dialog.show();
		}
	}    

    @Override
    public void onStart() {
        super.onStart();
        final SharedPreferences settings = getSharedPreferences(
                "localPreferences", Context.MODE_PRIVATE);
        // The preference defaults to true, so the notice appears on every start until its button
        // writes false. Dismissing the dialog any other way leaves it to appear again.
        if (settings.getBoolean("isFirstRun", true)) {
        	// AKTIVACE DIALOGU
            AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
            		.setTitle("Cookies")
                    .setMessage("Application use identificators of your device to personalize advertising and content. Cookies are shared with Google Adsense and Google Analytics services.")
                    .setNeutralButton("Close message", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                // set firstrun to false in the preferences so the
                                // dialog is not shown next time
                                settings.edit().putBoolean("isFirstRun", false).commit();
                        }
                    }).show();
            
        }

    }    
    
}
