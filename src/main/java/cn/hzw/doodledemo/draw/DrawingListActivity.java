/*
 * Builds a fixed catalogue of 51 drawing entries and shows them in a two-column grid. onCreate
 * sets the opening animation and layout, attaches a grid manager to the RecyclerView, and fills
 * the drawings list with DrawingItem objects. Each item pairs a thumbnail file name, a drawable
 * resource, an android.resource URI to a raw resource, a count and an int array. The list keeps
 * the items in the order they are added, and it is handed to DrawingAdapter only once it is
 * complete. Leaving by system back or by the back icon both run through onBackPressed, so both end
 * with the same slide-out animation.
 */
package cn.hzw.doodledemo.draw;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.guiyaqiu.outlinemaster.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import drawing.DrawingAdapter;
import drawing.DrawingItem;

/**
 * Screen that lists the built-in drawings; its only state is the grid view and the entry list,
 * both set up in onCreate.
 */
public class DrawingListActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the inflated layout, so it stays null until setContentView and
     * findViewById have run there.
     */
    public RecyclerView drawList;

    /**
     * Entries shown in the grid, passed as this same list object to DrawingAdapter; final fixes
     * the reference, not the contents, so later adds or removals change the list the adapter was
     * given.
     */
    public final ArrayList<DrawingItem> drawings = new ArrayList<>();
    /**
     * Handles both the system back action and the back icon, and picks the closing animation here
     * so the two exits look the same.
     */
    @Override
    public void onBackPressed(){
        // The superclass handling runs first; with no other back handling registered it closes the
        // screen, and finish() then makes sure the activity ends.
        super.onBackPressed();
        finish();
        // Android applies overridePendingTransition to the transition started by the preceding
        // finish(), so this call must stay after finish(). The previous screen slides in from the
        // left while this one slides out to the right, the reverse of the pair used in onCreate.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    /**
     * Lays out the screen, fills the entry list and connects it to the grid; the list must be
     * complete before setAdapter so the adapter starts with every entry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called at the start of onCreate so the opening transition slides this screen in from the
        // right and the previous one out to the left; onBackPressed uses the mirror pair.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        // Must run before any findViewById below, otherwise the lookups for rvDrawList, tvNoData
        // and ivBack find no views and return null.
        setContentView(R.layout.activity_drawinglist);

        drawList = findViewById(R.id.rvDrawList);
        // Span count 2 places two cells per row whatever the variable is called; with the 51
        // entries added below that gives 26 rows, the last holding a single cell.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,  2);
        drawList.setLayoutManager(linearLayoutManager);
        // Emptying the list first makes its contents depend only on the adds that follow, so each
        // entry appears exactly once.
        drawings.clear();

        drawings.add(new DrawingItem("aeroplane_thumbnail.webp",
                R.drawable.aeroplane_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.aeroplane,
                12,
                new int[]{12000, 18500, 23500, 30000, 33500, 40000, 42000, 44000, 47000, 49000, 56500, 68000}));

        drawings.add(new DrawingItem("baglo_thumbnail.webp",
                R.drawable.baglo_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.bagli,
                7,
                new int[]{1500, 11000, 15500, 21500, 26500, 30500, 41300}));


        drawings.add(new DrawingItem("banana_thumbnail.webp",
                R.drawable.banana_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.banananana,
                12,
                new int[]{16000, 22500, 30000, 32000, 34000, 37500, 40000, 42000, 44500, 47000, 50000, 59000}));

        drawings.add(new DrawingItem("bear_thumbnail.webp",
                R.drawable.bear_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.bear,
                7,
                new int[]{5000, 11000, 23000, 34500, 38800, 42000, 53000}));

        drawings.add(new DrawingItem("bear2_thumbnail.webp",
                R.drawable.bear2_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.bear2,
                7,
                new int[]{17000, 20000, 23500, 27500, 29000, 31000, 36500}));
        drawings.add(new DrawingItem("bird_thumbnail.webp",
                R.drawable.bird_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.bird,
                6,
                new int[]{4000, 12500, 18500, 22000, 27500, 34000}));

        drawings.add(new DrawingItem("dove_thumbnail.webp",
                R.drawable.dove_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.bird2,
                12,
                new int[]{6000, 12000, 17000, 23000, 25000, 28000, 35000, 39000, 47000, 55000, 62000, 68000}));

        drawings.add(new DrawingItem("boy_thumbnail.webp",
                R.drawable.boy_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.boy,
                7,
                new int[]{4000, 14500, 18500, 23300, 28000, 36000, 43000}));

        drawings.add(new DrawingItem("bug_thumbnail.webp",
                R.drawable.bug_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.bug,
                11,
                new int[]{5000, 12500, 15500, 18500, 22000, 25200, 28000, 32000, 37000, 41000, 44000}));

        drawings.add(new DrawingItem("bus_thumbnail.webp",
                R.drawable.bus_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.bus,
                10,
                new int[]{7000, 10000, 14500, 20500, 23100, 36500, 41000, 50000, 58700, 70300}));

        // The candle entry and the snake entry below have the shortest arrays, three values each,
        // and their count of 3 matches that length.
        drawings.add(new DrawingItem("candle_thumbnail.webp",
                R.drawable.candle_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.candle,
                3,
                new int[]{8000, 16000, 29400}));

        drawings.add(new DrawingItem("car_thumbnail.webp",
                R.drawable.car_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.car,
                10,
                new int[]{7000, 10500, 17000, 26000, 29000, 33800, 37700, 43500, 48500, 53000}));

        drawings.add(new DrawingItem("cat_thumbnail.webp",
                R.drawable.cat_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.cat,
                7,
                new int[]{7000, 14000, 18500, 23000, 46000, 48500, 54000}));

        drawings.add(new DrawingItem("cat2_thumbnail.webp",
                R.drawable.cat2_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.cat2,
                12,
                new int[]{10000, 15800, 24800, 34500, 40500, 51000, 54500, 60000, 64000, 78000, 87000, 93000}));

        drawings.add(new DrawingItem("snake_thumbnail.webp",
                R.drawable.snake_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.cobra,
                3,
                new int[]{14000, 17000, 22000}));

        drawings.add(new DrawingItem("comb_thumbnail.webp",
                R.drawable.comb_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.comb,
                9,
                new int[]{8000, 19500, 24500, 29000, 33200, 38000, 42500, 46500, 51000}));

        drawings.add(new DrawingItem("dear_thumbnail.webp",
                R.drawable.dear_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.dear,
                10,
                new int[]{10500, 18000, 20500, 23500, 26000, 29500, 44000, 49000, 54500, 68000}));

        drawings.add(new DrawingItem("deer_thumbnail.webp",
                R.drawable.deer_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.deer,
                9,
                new int[]{4200, 8500, 14700, 22000, 33000, 44000, 70100, 73000, 73700}));

        drawings.add(new DrawingItem("dinosaur_thumbnail.webp",
                R.drawable.dinosaur_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.dinosaur,
                8,
                new int[]{9500, 12000, 16500, 18500, 20500, 22700, 30500, 36000}));

        drawings.add(new DrawingItem("dinosaur2_thumbnail.webp",
                R.drawable.dinosaur2_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.dinosaur2,
                9,
                new int[]{4000, 12000, 17200, 23500, 27500, 30500, 34400, 40000, 47000}));

        drawings.add(new DrawingItem("dog_thumbnail.webp",
                R.drawable.dog_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.dog,
                9,
                new int[]{4000, 7500, 11000, 13500, 17000, 22800, 29000, 35500, 42000}));

        drawings.add(new DrawingItem("dolphine_thumbnail.webp",
                R.drawable.dolphine_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.dolphine,
                12,
                new int[]{5000, 8000, 11000, 14000, 19500, 22500, 25500, 27500, 30000, 34500, 37500, 40000}));

        drawings.add(new DrawingItem("dragonfly_thumbnail.webp",
                R.drawable.dragonfly_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.dragonfly,
                9,
                new int[]{5500, 12800, 16500, 25400, 28500, 37500, 41300, 46500, 56000}));

        drawings.add(new DrawingItem("duck_thumbnail.webp",
                R.drawable.duck_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.duck,
                8,
                new int[]{3500, 6500, 11000, 15000, 22000, 26500, 32000, 40000}));

        drawings.add(new DrawingItem("elephant_thumbnail.webp",
                R.drawable.elephant_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.elephant,
                10,
                new int[]{9500, 16000, 21500, 27500, 33000, 41200, 46500, 51200, 58000, 70500}));

        drawings.add(new DrawingItem("fish_thumbnail.webp",
                R.drawable.fish_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.fish,
                6,
                new int[]{6000, 8500, 12400, 17500, 20000, 25000}));

        drawings.add(new DrawingItem("flower_thumbnail.webp",
                R.drawable.flower2_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.flower,
                8,
                new int[]{15000, 24500, 38400, 42000, 49500, 58000, 61500, 70000}));

        drawings.add(new DrawingItem("flower2_thumbnail.webp",
                R.drawable.flower_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.flower2,
                14,
                new int[]{4000, 7500, 14000, 19500, 25500, 30500, 36500, 41500, 47200, 53000, 58000, 63000, 68500, 81000}));

        drawings.add(new DrawingItem("frog_thumbnail.webp",
                R.drawable.frog_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.frog,
                5,
                new int[]{16000, 30000, 35000, 40000, 50000}));

        drawings.add(new DrawingItem("garlic_thumbnail.webp",
                R.drawable.garlic_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.garlic,
                9,
                new int[]{15500, 18100, 22000, 28500, 31000, 33500, 35500, 38000, 39500}));

        drawings.add(new DrawingItem("giraffe_thumbnail.webp",
                R.drawable.giraffe_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.giraffe,
                12,
                new int[]{5000, 10800, 15000, 19800, 25500, 32100, 37000, 42000, 51500, 68000, 72800, 75000}));

        // Eighteen values with a count of 18; only the tree2 entry at the end has more.
        drawings.add(new DrawingItem("guava_thumbnail.webp",
                R.drawable.guava_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.guava,
                18,
                new int[]{10000, 13000, 16000, 20000, 23000, 27800, 33000, 34800, 38000, 40500, 43000, 45500, 47500, 50000, 52500, 56000, 60000, 63000}));

        drawings.add(new DrawingItem("gun_thumbnail.webp",
                R.drawable.gun_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.gun,
                10,
                new int[]{5000, 10500, 16000, 18500, 23000, 25500, 28000, 30500, 35000, 42000}));

        drawings.add(new DrawingItem("lizard_thumbnail.webp",
                R.drawable.lizard_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.kachindo,
                5,
                new int[]{3500, 12000, 17000, 21500, 29000}));

        drawings.add(new DrawingItem("lion_thumbnail.webp",
                R.drawable.lion_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.lion,
                13,
                new int[]{4000, 18000, 24000, 28000, 32000, 36000, 48100, 51000, 55000, 61500, 68000, 77000, 84000}));

        drawings.add(new DrawingItem("mushroom_thumbnail.webp",
                R.drawable.mushroom_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.mushroom,
                14,
                new int[]{4000, 10000, 15500, 17500, 19000, 21000, 23000, 25000, 32000, 36000, 38000, 40000, 48000, 55000}));

        drawings.add(new DrawingItem("penguin_thumbnail.webp",
                R.drawable.penguin_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.penguin,
                8,
                new int[]{10000, 12500, 15500, 20500, 25500, 30000, 33000, 36500}));

        drawings.add(new DrawingItem("pig_thumbnail.webp",
                R.drawable.pig_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.pig,
                12,
                new int[]{2500, 9000, 12000, 16700, 22500, 26000, 30700, 35000, 40500, 44000, 45600, 53000}));

        // The values in an array are not evenly spaced and can pass 100000, as this entry's last
        // two, 100200 and 101000, do; nothing in this class bounds them.
        drawings.add(new DrawingItem("playingboy_thumbnail.webp",
                R.drawable.playingboy_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.playing,
                13,
                new int[]{6500, 11000, 16000, 20800, 25000, 29000, 33000, 45800, 53500, 61500, 72900, 100200, 101000}));

        drawings.add(new DrawingItem("rabbit_thumbnail.webp",
                R.drawable.rabbit_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.rabbit,
                6,
                new int[]{4000, 6200, 7600, 11000, 12500, 17500}));

        drawings.add(new DrawingItem("raccoon_thumbnail.webp",
                R.drawable.raccoon_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.raccoon,
                6,
                new int[]{4000, 14000, 16000, 19800, 25500, 32000}));

        drawings.add(new DrawingItem("rocket_thumbnail.webp",
                R.drawable.rocket_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.rocket,
                10,
                new int[]{9000, 11000, 13500, 18000, 25000, 30000, 34000, 38000, 44000, 67000}));

        drawings.add(new DrawingItem("snowman_thumbnail.webp",
                R.drawable.snowman_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.snowman,
                8,
                new int[]{3000, 11100, 16000, 25500, 30000, 37100, 54900, 64000}));

        drawings.add(new DrawingItem("spaceship_thumbnail.webp",
                R.drawable.spaceship_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.space,
                12,
                new int[]{9500, 19000, 23000, 37000, 39500, 41500, 44000, 46000, 48500, 59000, 63500, 69000}));

        drawings.add(new DrawingItem("squirrel_thumbnail.webp",
                R.drawable.squirrel_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.squirrel,
                12,
                new int[]{5000, 7000, 8500, 11500, 14000, 18500, 23100, 27000, 31000, 33000, 37000, 41000}));


        drawings.add(new DrawingItem("teddy_thumbnail.webp",
                R.drawable.teddy_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.tedddy,
                12,
                new int[]{6000, 11000, 16000, 23000, 26000, 29800, 33000, 34000, 39000, 41500, 43500, 49000}));


        drawings.add(new DrawingItem("tomato_thumbnail.webp",
                R.drawable.tomato_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.tomato,
                7,
                new int[]{12500, 23000, 28000, 30000, 33500, 42000, 53000}));

        drawings.add(new DrawingItem("tractor_thumbnail.webp",
                R.drawable.tractor_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.tractor,
                11,
                new int[]{8500, 15000, 24000, 25500, 29500, 34300, 37000, 39000, 41500, 47000, 57000}));

        drawings.add(new DrawingItem("train_thumbnail.webp",
                R.drawable.train_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.train,
                14,
                new int[]{2800, 10100, 18800, 27000, 34000, 38000, 42500, 44500, 51000, 57000, 64700, 73200, 76800, 88000}));

        drawings.add(new DrawingItem("tree_thumbnail.webp",
                R.drawable.tree_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.tree,
                4,
                new int[]{18000, 37000, 54500, 64000}));

        // Last and longest entry, with 20 values and a count of 20; as the 51st add it sits at
        // index 50 of the list.
        drawings.add(new DrawingItem("tree2_thumbnail.webp",
                R.drawable.tree2_thumbnail,
                "android.resource://" + this.getPackageName() + "/" + R.raw.tree2,
                20,
                new int[]{10000, 16000, 21000, 23000, 25000, 27000, 29000, 30200, 32500, 34000, 36000, 38100, 40000, 42000, 44000, 46000, 49000, 51000, 56000, 61500}));


        // The empty-state view is shown only when the list has no entries and is hidden with GONE
        // otherwise, so it takes no layout space; at this point the list holds the 51 items added
        // above.
        findViewById(R.id.tvNoData).setVisibility(drawings.size() == 0? View.VISIBLE: View.GONE);
        // The adapter receives this activity as its context and the same list object built above,
        // not a separate copy made here.
        DrawingAdapter adapter = new DrawingAdapter(this, drawings);
        // Setting the adapter only after the list is filled lets the grid show all entries in its
        // first layout pass, with no later change notifications needed.
        drawList.setAdapter(adapter);

        // The back icon calls onBackPressed rather than finishing directly, so it gets the same
        // finish and slide-out animation as the system back action.
        findViewById(R.id.ivBack).setOnClickListener(view -> {
            onBackPressed();
        });
    }
}
