/*
 * Draws an aiming sight over the screen: while MainActivity.kresli is 1, onDraw outlines a
 * translucent green dashed circle of radius 30 around MainActivity.x_cord, MainActivity.y_cord. It
 * also draws a dashed line to that point from near the bottom centre of the screen. The on switch
 * and the position both live in MainActivity's static fields, so other code moves the sight just
 * by changing them. Because onDraw ends with invalidate, the view keeps redrawing and shows each
 * change on the next frame.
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

public class Spojnice extends View implements View.OnClickListener {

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
     * Static fields belong to the class rather than to one view, so every Spojnice instance and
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
     * Copied from MainActivity once, when the view is constructed; later changes to
     * MainActivity.sirka or vyska do not reach these fields, and onDraw reads MainActivity
     * directly instead.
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
    public Spojnice(Context context, AttributeSet attrs) {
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
    public Spojnice(Context context) {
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
        // A new Paint is built on every frame, so the alpha and dash effect set in the branch
        // below never carry over from the previous frame.
        paint.setAntiAlias(true);

        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        paint.setStrokeWidth(25);
        paint.setColor(Color.rgb(210, 210, 206)); //barva vnejsiho okruhu

        paint.setStrokeWidth(25);
        paint.setColor(Color.rgb(174, 74, 132)); //podkladova barva (fialova)

        // The sight is drawn only while MainActivity.kresli is exactly 1; any other value leaves
        // the frame empty, though invalidate still schedules the next one.
        if (MainActivity.kresli == 1) { //pro hledicko
            paint.setStrokeWidth(6);
            paint.setColor(Color.rgb(0, 255, 41));
            paint.setAntiAlias(true);
            // Alpha must come after setColor because setColor replaces the alpha as well; 120 of
            // 255 leaves the green about 47% opaque.
            paint.setAlpha(120);
            // Dashes are 10 px long with 10 px gaps, and the pattern starts 5 px in.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 5));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(MainActivity.x_cord, MainActivity.y_cord, 30, paint); //vykresleni kruhu zamerovace
            // The line runs from the horizontal centre, 120 px above the bottom edge, to the sight
            // centre: with sirka 1080 and vyska 1920 it starts at (540, 1800). The int division
            // drops the half pixel on odd widths, so 1081 also gives 540.
            canvas.drawLine((MainActivity.sirka / 2), (MainActivity.vyska - 120), MainActivity.x_cord, MainActivity.y_cord, paint);
        }
        // Asking for a redraw from inside onDraw makes the view draw again on the next frame,
        // which is how new MainActivity coordinates appear without other code invalidating this
        // view.
        invalidate(); // obnoveni canvasu
    }
}
