/*
 * Supplies the pages of a ViewPager, one per entry in the images array. Each page shows a category
 * picture, a localized title and two game buttons. instantiateItem inflates a page, binds its
 * click handlers to the page position and adds it to the pager; destroyItem removes it again.
 * Tapping the picture area or the title starts that category's own activity. The two game buttons
 * store the category number in MyConstant and start shared game activities. All four handlers
 * share one clickEnabled flag, so a tap on any page blocks further taps for one second.
 */
package com.mimelix.memory.animals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.game.AlphabetsActivity;
import com.mimelix.memory.animals.game.BirdsActivity;
import com.mimelix.memory.animals.game.FarmAnimals;
import com.mimelix.memory.animals.game.Find_Items_Activity;
import com.mimelix.memory.animals.game.FruitMatchActivity;
import com.mimelix.memory.animals.game.NumbersActivity;
import com.mimelix.memory.animals.game.ShadowMatchingActivity;
import com.mimelix.memory.animals.game.ToysActivity;
import com.mimelix.memory.animals.game.VegetablesActivity;
import com.mimelix.memory.animals.game.VehiclesActivity;
import com.mimelix.memory.animals.game.WildAnimals;
import com.mimelix.memory.animals.media.SoundManager;
import com.squareup.picasso.Picasso;

public class ViewPagerAdapter extends PagerAdapter {

	// Refer drawable resources as an array
	public static Integer[] images = {
			R.drawable.obj_forest_animal,
			R.drawable.obj_farm_animal,
			R.drawable.obj_birds,
			R.drawable.obj_vehicle,
			R.drawable.obj_alphabets,
			R.drawable.obj_numbers,
			R.drawable.obj_fruits,
			R.drawable.obj_vegetables,
			R.drawable.obj_toy };
	Intent launchIntent;
	private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * Shared by every page's handlers; it is false while the one-second cooldown started by
	 * disableClick runs.
	 */
	boolean clickEnabled=true;
    // constructor
    public ViewPagerAdapter(Context context) {
        this.context = context;
    }
	/**
	 * Debounces launches: a tap at 0 ms sets the flag to false, a tap at 400 ms is ignored, and
	 * the posted runnable sets the flag back at 1000 ms. Each call posts its own runnable on the
	 * main looper.
	 */
	private void disableClick() {
		clickEnabled=false;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
			clickEnabled=true;}
		}, 1000);
	}

    @Override
	public int getCount() {
		// The page count follows the array length, nine entries, so positions run from 0 to 8.
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated page view itself as the key, so an identity
		// comparison is enough.
		return (view == object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = layoutInflater.inflate(R.layout.custom_layout, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		TextView catgory_name = (TextView) view.findViewById(R.id.category_name);
		ImageView game1_btn = (ImageView) view.findViewById(R.id.game1);
		ImageView game2_btn = (ImageView) view.findViewById(R.id.game2);

		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/english.ttf");
		catgory_name.setTypeface(myTypeface);

        LinearLayout mainbtn=(LinearLayout) view.findViewById(R.id.main);
		mainbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(clickEnabled) {
					disableClick();
					SoundManager.playSound(1, 1);
					// Resets the shared level counter to zero before the category activity starts.
					MyConstant.levelcount = 0;
					if (position == 0) {
						launchIntent = new Intent(v.getContext(), WildAnimals.class);
					} else if (position == 1) {
						launchIntent = new Intent(v.getContext(), FarmAnimals.class);
					} else if (position == 2) {
						launchIntent = new Intent(v.getContext(), BirdsActivity.class);
					} else if (position == 3) {
						launchIntent = new Intent(v.getContext(), VehiclesActivity.class);
					}  else if (position == 4) {
						launchIntent = new Intent(v.getContext(), AlphabetsActivity.class);
					} else if (position == 5) {
						launchIntent = new Intent(v.getContext(), NumbersActivity.class);
					} else if (position == 6) {
						launchIntent = new Intent(v.getContext(), FruitMatchActivity.class);
					} else if (position == 7) {
						launchIntent = new Intent(v.getContext(), VegetablesActivity.class);
					} else if (position == 8) {
						launchIntent = new Intent(v.getContext(), ToysActivity.class);
					} else {
						return;
					}
					v.getContext().startActivity(launchIntent);
				}
			}
		});
		catgory_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(clickEnabled){
					disableClick();
					SoundManager.playSound(1, 1);
					MyConstant.levelcount=0;
					if (position == 0) {
						launchIntent = new Intent(v.getContext(), WildAnimals.class);
					} else if (position == 1) {
						launchIntent = new Intent(v.getContext(), FarmAnimals.class);
					} else if (position == 2) {
						launchIntent = new Intent(v.getContext(), BirdsActivity.class);
					} else if (position == 3) {
						launchIntent = new Intent(v.getContext(), VehiclesActivity.class);
					}  else if (position == 4) {
						launchIntent = new Intent(v.getContext(), AlphabetsActivity.class);
					} else if (position == 5) {
						launchIntent = new Intent(v.getContext(), NumbersActivity.class);
					} else if (position == 6) {
						launchIntent = new Intent(v.getContext(), FruitMatchActivity.class);
					} else if (position == 7) {
						launchIntent = new Intent(v.getContext(), VegetablesActivity.class);
					} else if (position == 8) {
						launchIntent = new Intent(v.getContext(), ToysActivity.class);
					} else {
						return;
					}
					// Unlike the picture-area handler, the title launch clears from the task any
					// activities above an existing instance of the target.
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					v.getContext().startActivity(launchIntent);
				}
			}
		});

		game1_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(clickEnabled) {
					disableClick();
					SoundManager.playSound(1,1);
					 launchIntent = new Intent(v.getContext(), ShadowMatchingActivity.class);
					// The category number is one-based, so page position 3 stores 4. It is passed
					// through MyConstant rather than as an intent extra.
					MyConstant.CATAGORY_NO=position+1;
					v.getContext().startActivity(launchIntent);
				}
			}
		});
		game2_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(clickEnabled) {
					disableClick();
					SoundManager.playSound(1, 1);
					// Same one-based numbering as the first game button, so both games see the
					// same category for a page.
					MyConstant.CATAGORY_NO = position + 1;
					v.getContext().startActivity(new Intent(v.getContext(), Find_Items_Activity.class));
				}
			}
		});

		//set image with picasso and name
		Picasso.get().load(this.images[position]).into(imageView);
		if (position == 0) {
			catgory_name.setText(context.getText(R.string.forest));
		} else if (position == 1) {
			catgory_name.setText(context.getText(R.string.farm));
		} else if (position == 2) {
			catgory_name.setText(context.getText(R.string.birds));
		} else if (position == 3) {
			catgory_name.setText(context.getText(R.string.vehicles));
		} else if (position == 4) {
			catgory_name.setText(context.getText(R.string.alphabets));
		} else if (position == 5) {
			catgory_name.setText(context.getText(R.string.numbers));
		} else if (position == 6) {
			catgory_name.setText(context.getText(R.string.fruits));
		} else if (position == 7) {
			catgory_name.setText(context.getText(R.string.vegetables));
		} else if (position == 8) {
			catgory_name.setText(context.getText(R.string.toys));
		}

		((ViewPager) container).addView(view, 0);

		return view;
	}


	/**
	 * Removes exactly the view that instantiateItem returned, which is the object the pager hands
	 * back.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
