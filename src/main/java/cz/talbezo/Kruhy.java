package cz.talbezo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

// ##########################################################################################################################
// ##############################################    kreslící třída     #####################################################
// ##########################################################################################################################
// třída,která řídí kreslení elementů na displej mobilního zařízení, používá mnoho standartních tříd
// ze standartního SDK andorid
public class Kruhy extends View implements View.OnClickListener {
	Context context;
	public int prstenec1, prstenec2, prstenec3, prstenec4,prstenec5, prstenec6=0, klik; 
	FrameLayout mainLayout;
	Button myButton ;
	private Paint paint;
	float pohybx, pohyby, x, y;
	private ImageView imageview;
	private ShapeDrawable mDrawable;
	/**
	 * These are static, so every Kruhy instance shares and overwrites the same values.
	 */
	public static int smer, aktivni1, aktivni2, aktivni3, aktivni4, aktivni5, 
	otoceni_elipsy, otoceni_elipsy1, otoceni_elipsy2, otoceni_elipsy3, 
	otoceni_elipsy4, otoceni_elipsy5, stisknuto, stisknuto2, 
	carax, nahledx, nahledy,nahled, caray=0, pozice=0, aktivni6=0, uvolneno=0, otoceni_elipsy6=0;
	static double orbitAngle1 = 0.6283000111579895;
	static double orbitDelta1;
    static double orbitCoef1;
    static double orbitAngle2;
    static double orbitDelta2;
    static double orbitCoef2;
    static double orbitAngle3;
    static double orbitDelta3;
    static double orbitCoef3;
    
    	
	static double orbitAngle4;
    static double orbitDelta4;
    static double orbitCoef4;
    
    static double orbitAngle5;
    static double orbitDelta5;
    static double orbitCoef5;
    
    static double orbitAngle6;
    static double orbitDelta6;
    static double orbitCoef6;
    
    static double orbitAngle7;
    static double orbitDelta7;
    
    static double orbitAngle8;
    static double orbitDelta8;
    
    static double orbitAngle9;
    static double orbitDelta9;

    static double orbitAngle10;
    static double orbitDelta10;
    
    static double orbitAngle11;
    static double orbitDelta11;
    
    static double orbitAngle12;
    static double orbitDelta12;

    static double orbitAngle13;
    static double orbitDelta13;
    
    static double orbitAngle14;
    static double orbitDelta14;
    
    static double orbitAngle15;
    static double orbitDelta15;

    static double orbitAngle16;
    static double orbitDelta16;
    
    
    static double orbitAngle17;
    static double orbitDelta17;
    static double orbitAngle18;
    static double orbitDelta18;
    static double orbitAngle19;
    static double orbitDelta19;
    static double orbitAngle20;
    static double orbitDelta20;
    static double orbitAngle21;
    static double orbitDelta21;
    static double orbitAngle22;
    static double orbitDelta22;
    static double orbitAngle23;
    static double orbitDelta23;
    static double orbitAngle24;
    static double orbitDelta24;
 
    static double phase, phase2;
    /**
     * Created with the view, so the handler binds to the Looper of the thread that constructs this
     * view.
     */
    private RefreshHandler mRedrawHandler = new RefreshHandler();
    int uvod=0, tlacitko_testovani, tlacitko_reflexe=0;
	float pohybx2=0.0f, pohyby2=0.0f, poloha=200.0f, bod2=0.0f;
	ArrayList <Float> stlaceno = new ArrayList<Float>();
	/**
	 * Two rows of four values.
	 */
	int[][] pole_vnitrni={{90,95,110,120}, {300,280,260,240}};
	double aktualnix1=0.0, aktualniy1=0.0, aktualnix2=0.0, aktualniy2=0.0;
	float aktualnix12=0.0f, aktualniy12=0.0f, aktualnix21=0.0f,  aktualniy22=0.0f ;  
		    
	/**
	 * Used when the view is built in code; it keeps the context and makes the view clickable and
	 * focusable in touch mode.
	 */
	public Kruhy(Context context) {
		super(context);
		this.context = context;
		setClickable(true); //kliknutí na kreslící plochu
		setEnabled(true);
		setFocusableInTouchMode(true); //zaměření se upraví dopředně směrem na kreslící plochu
		setOnClickListener(this); //po kliknutí na kreslicí plochu se spustí tato metoda
	}

	/**
	 * Used when the view is inflated from a layout; it only registers this view as its own click
	 * listener.
	 */
	public Kruhy(Context context,  AttributeSet attrs) {
		super(context, attrs);
		drawShape(attrs);
		setOnClickListener(this); //po kliknutí na kreslící plochu zařízení se spustí metooda v této třídě
	}
    
	//po kliknutí na kreslící plochu zařízení se spustí tato metoda, ale nic do sebe neobsahuje
	@Override
	public void onClick(View v){
	}
	
	public void drawShape(AttributeSet attrs) {
	}
	
	//kreslící metoda, důležitá je prceduru Paint, ta je základním prostředkem k rozkreslení glob
	@Override
	protected void onDraw(Canvas canvas) {
			//  Create the paint instance. //základní procedura kreslení grafiky
		paint = new Paint(); //Class Paint-vysvětluje barvu a usporádání nakreslených geometrických tvarů. Mozek operací kreslení ve SDK androidu.Třída Paint obsahuje metody pro kreslení barvy čáry, plní celého objektu a další grafické atributy. Třída definuje mnoho metod používaných při změně, např. tloušťky čáry používané k vykreslení obrazů.
		paint.setAntiAlias(true); //vyhlazení okrajů-grafické řešení
		paint.setStrokeWidth(2); //šířka této geometrie v základních obrysech
		paint.setStyle(Paint.Style.STROKE); //styl-vyplněné nebo pouze ty základní obrysy
		paint.setColor(Color.WHITE); //barva
		paint.setAntiAlias(true); //vyhlazení okrajů-grafické řešení

		// Only the last width and colour set before a draw call take effect, so the rings are
		// drawn 8 wide in rgb(15, 26, 146).
		paint.setStrokeWidth(25);
		paint.setColor(Color.rgb(210, 210, 206));
		paint.setStrokeWidth(8); //zde se nastavuje šířka čáry vrstvy jednotlivých odstínů
		paint.setColor(Color.rgb(15, 26, 146)); //barva čer, zde ji nastavíme z rgb palety
		paint.setAntiAlias(true); //vyhlazení okrajů-grafické řešení
		// Radii come from MainActivity.postupka on every draw, and onDraw ends by calling
		// invalidate, so another draw is always requested and the rings follow changes in
		// MainActivity without a timer.
		if(MainActivity.postupka>0){
		// Rings share the centre MainActivity.x_cord, MainActivity.y_cord and step inward by 20;
		// for example postupka 50 draws radii 50, 30 and 10.
		canvas.drawCircle(MainActivity.x_cord, MainActivity.y_cord, MainActivity.postupka, paint);} //zde se nakreslí po vypočítaném poloměru-postupce kruh na plázi běhu
		if(MainActivity.postupka>20){
			canvas.drawCircle(MainActivity.x_cord, MainActivity.y_cord, MainActivity.postupka-20, paint);}
		if(MainActivity.postupka>40){
			canvas.drawCircle(MainActivity.x_cord, MainActivity.y_cord, MainActivity.postupka-40, paint);}
		paint.setStrokeWidth(6); //zde se nastavuje šířka čáry vrstvy jednotlivých odstínů
		paint.setColor(Color.rgb(0, 255, 41)); //barva čer, zde ji nastavíme z rgb palety
		paint.setAntiAlias(true); //vyhlazení okrajů-grafické řešení
		
		//invokes a message to redraw all the canvas due to any change in the painted scene within the canvas
		invalidate(); //#Kruhy odtud, ten zajišťuje herní plochu-zajistí refresh herní plochy
	} 
	
	/**
	 * Each message just invalidates this view, so the redraw runs on the thread whose Looper the
	 * handler was bound to when the view was constructed.
	 */
	class RefreshHandler extends Handler { //řídí plně budoucí úkony herní plochy ad úkolů
		@Override
		public void handleMessage(Message msg) {
			Kruhy.this.invalidate();}
		public void sleep(long delayMillis) { 
			// Pending message 0 is removed first, so at most one delayed redraw is queued and each
			// call restarts the delay.
			this.removeMessages(0);	sendMessageDelayed(obtainMessage(0), delayMillis);}
		} 
	
	void populateStringArray() {
	}
	public void Presmeruj(View view){
	}
}
