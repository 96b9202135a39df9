/*
 * Draws a yellow aiming sight over the screen: while MainActivity.kresli is 1, onDraw outlines a
 * dashed circle of radius 25 at MainActivity.x_cord, MainActivity.y_cord. It adds a small cross in
 * the circle's middle and a dashed guide line to it from a point 80 px above the bottom centre.
 * The sight follows only MainActivity's static fields. The closing invalidate keeps the view
 * redrawing every frame, so each new position shows without other code having to ask. Unlike the
 * green sight drawn by Spojnice, this one gets no alpha setting and is fully opaque.
 */
package cz.talbezo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public class Spojnice2 extends View implements View.OnClickListener {

    int tlacitko_testovani;

    public int klik;
    int uvod = 0;
    int tlacitko_reflexe = 0;
    float pohybx2 = 0;
    float pohyby2 = 0;
    float pohybx;
    float pohyby;
    float x;
    float y;
    float poloha = 200;
    float bod2 = 0;

    FrameLayout mainLayout;

    private Paint paint;
    private ShapeDrawable mDrawable;
    private ImageView imageview;
    Button myButton;
    Context context;
    /**
     * Static fields belong to the class rather than to one view, so every Spojnice2 instance and
     * any other class reading them share a single value.
     */
    public static int caray = 0;
    public static int carax;

    public int prstenec1;
    public int prstenec2;
    public int prstenec3;
    public int prstenec4;
    public int prstenec5;
    public int prstenec6 = 0;

    public static int aktivni1;
    public static int aktivni2;
    public static int aktivni3;
    public static int aktivni4;
    public static int aktivni5;
    public static int aktivni6 = 0;
    public static int uvolneno = 0;
    ArrayList<Float> stlaceno = new ArrayList<Float>();
    public static int stisknuto;
    public static int stisknuto2;
    int[][] pole_vnitrni = {
        {90, 95, 110, 120},
        {300, 280, 260, 240}
    };


    double aktualnix1 = 0;
    double aktualniy1 = 0;
    double aktualnix2 = 0;
    double aktualniy2 = 0;

    float aktualnix12 = 0;
    float aktualniy12 = 0;
    float aktualnix21 = 0;
    float aktualniy22 = 0;

    static double f1 = 0.6283000111579895;
    static double f1c;
    static double f2c;
    static double f3c;
    static double f4c;
    static double f5c;
    static double f6c;

    static double f13;
    static double f14;
    static double f15;
    static double f16;
    static double f17;
    static double f18;
    static double f19;
    static double f20;
    static double f21;
    static double f22;
    static double f23;
    static double f24;
    static double f13d;
    static double f14d;
    static double f15d;
    static double f16d;
    static double f17d;
    static double f18d;
    static double f19d;
    static double f20d;
    static double f21d;
    static double f22d;
    static double f23d;
    static double f24d;
    static double f2;
    static double f3;
    static double f4;
    static double f5;
    static double f6;
    static double f7;
    static double f8;
    static double f9;
    static double f10;
    static double f11;
    static double f12;
    static double f1d;
    static double f2d;
    static double f3d;
    static double f4d;
    static double f5d;
    static double f6d;
    static double f7d;
    static double f8d;
    static double f9d;
    static double f10d;
    static double f11d;
    static double f12d;
    static double fp;
    static double fp2;

    public static int nahled;
    public static int nahledx;
    public static int nahledy;

    public static int otoceni_elipsy = 0; //pro otoceni elipsy
    public static int otoceni_elipsy1 = 0; //pro otoceni elipsy
    public static int otoceni_elipsy2 = 0; //pro otoceni elipsy
    public static int otoceni_elipsy3 = 0; //pro otoceni elipsy
    public static int otoceni_elipsy4 = 0; //pro otoceni elipsy
    public static int otoceni_elipsy5 = 0; //pro otoceni elipsy
    public static int otoceni_elipsy6 = 0; //pro otoceni elipsy

    public static int pozice = 0;
    public static int smer;

    /**
     * Copied from MainActivity once, at construction; onDraw reads MainActivity.sirka and vyska
     * directly, so only the values at draw time affect the picture.
     */
    int sirka = MainActivity.sirka;
    int vyska = MainActivity.vyska;

    void populateStringArray() {
    }

    @Override
    public void onClick(View view) {

    }

    public void Presmeruj(View view) {
    }

    /**
     * Constructor used when the view is inflated from a layout; it never assigns the context
     * field, so that field stays null on this path.
     */
    public Spojnice2(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawShape(attrs);
        // Registering a listener also makes the view clickable, which this constructor does not
        // otherwise set.
        setOnClickListener(this);
    }

    /**
     * Constructor for views built in code; unlike the layout constructor it stores the context and
     * does not call drawShape.
     */
    public Spojnice2(Context context) {
        super(context);
        this.context = context;
        setClickable(true);
        setEnabled(true);
        setFocusableInTouchMode(true);
        setOnClickListener(this);
    }

    public void drawShape(AttributeSet attrs) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //vektorova grafika
        paint = new Paint();
        // A new Paint per frame means the dash effect and stroke style from the last frame never
        // leak into the next.
        paint.setAntiAlias(true);

        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        paint.setStrokeWidth(25);
        paint.setColor(Color.rgb(210, 210, 206)); //barva vnejsiho okruhu

        paint.setStrokeWidth(10);
        paint.setColor(Color.rgb(174, 74, 132)); //podkladova barva (fialova)
        // The sight is drawn only while MainActivity.kresli is exactly 1; any other value leaves
        // the frame empty, though invalidate still schedules the next one.
        if (MainActivity.kresli == 1) { //pro hledicko
            paint.setStrokeWidth(4);
            // Color.rgb gives full alpha and nothing lowers it afterwards, so the sight is drawn
            // fully opaque.
            paint.setColor(Color.rgb(255, 255, 0));
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // Dashes are 10 px long with 10 px gaps, and the pattern starts 5 px in; the cross
            // lines below are dashed too.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 5));
            canvas.drawCircle(MainActivity.x_cord, MainActivity.y_cord, 25, paint); //vykresleni kruhu zamerovace
            // The horizontal bar of the cross is 26 px wide and sits 2 px above the centre: with
            // the sight at (500, 400) it runs from (487, 398) to (513, 398).
            canvas.drawLine(MainActivity.x_cord - 13, MainActivity.y_cord - 2, MainActivity.x_cord + 13, MainActivity.y_cord - 2, paint); // vykresleni kurzoru
            // The vertical bar is centred exactly on x_cord and spans 13 px above and below it, so
            // the two bars meet 2 px above the true centre.
            canvas.drawLine(MainActivity.x_cord, MainActivity.y_cord - 13, MainActivity.x_cord, MainActivity.y_cord + 13, paint);

            // The guide line uses the same 10 px on, 10 px off dashes as the circle.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 5));
            // The line starts at the horizontal centre, 80 px above the bottom edge, which is 40
            // px lower than the green sight's line: with sirka 1080 and vyska 1920 it starts at
            // (540, 1840).
            canvas.drawLine((MainActivity.sirka / 2), (MainActivity.vyska - 80), MainActivity.x_cord, MainActivity.y_cord, paint);
        }
        // Asking for a redraw from inside onDraw keeps the view drawing frame after frame, so
        // moves of MainActivity.x_cord and y_cord show up without any other invalidate call.
        invalidate(); // obnoveni canvasu
    }
}
