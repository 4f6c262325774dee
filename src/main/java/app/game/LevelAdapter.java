/*
 * Binds level titles and a matching array of icons to list rows. It checks the radio button of the
 * row chosen through setSelected and disables rows past the level that the saved score unlocks.
 * The score is read once, from the "FlappyRemote" shared preferences, when the adapter is built,
 * so a later score change needs a new adapter. icons must be at least as long as levels, or
 * getView throws for the extra positions.
 */
package app.game;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class LevelAdapter extends BaseAdapter {
    private final Context context;
    private final String[] levels;
    private final Integer[] icons;
    /**
     * -1 matches no position, because rows start at 0, so no radio is checked until setSelected is
     * called.
     */
    private int selected = -1;
    private int score = 0;

    static class ViewHolder {
        TextView title;
        ImageView icon;
        RadioButton radio;
    }
    
    public LevelAdapter(Context mContext, String[] list, Integer[] imageId) {
        context = mContext;
        levels = list;
        icons = imageId;
        score = context.getSharedPreferences("FlappyRemote", Context.MODE_PRIVATE).getInt("score_pref", 0);
        Log.e("SCORE", "mScore = " + score);
    }

    public void setSelected(int pos){
        // Only stores the position; rows show the change the next time getView binds them.
        selected = pos;
    }
    @Override
    public int getCount() {
        return levels.length;
    }

    @Override
    public Object getItem(int position) {
        return levels[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String txt = levels[position];
        ViewHolder holder;
        // Rows are inflated only when no recycled view is given. The looked-up child views are
        // cached in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(ItemLayoutIds.levelItemLayout, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(ViewIds.titleId);
            holder.icon = convertView.findViewById(ViewIds.iconId);
            holder.radio = convertView.findViewById(ViewIds.radioButtonId);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(txt);
        holder.icon.setImageResource(icons[position]);
        // A reused row may have been disabled for a locked level, so each bind starts enabled.
        holder.title.setEnabled(true);
        holder.icon.setEnabled(true);
        holder.radio.setEnabled(true);
        if (holder.radio.isEnabled()) {
            if (selected == position) {
                holder.radio.setChecked(true);
            } else {
                holder.radio.setChecked(false);
            }
        }

        // Levels beyond the unlocked range (one per 5 points) are disabled
        if (position > score/5) {
            // Example: score 12 gives 12 / 5 = 2, so rows 0 to 2 stay enabled and rows 3 and up
            // are disabled here. The checked state set above is left unchanged.
            holder.title.setEnabled(false);
            holder.icon.setEnabled(false);
            holder.radio.setEnabled(false);
        }

        return convertView;
    }
}
