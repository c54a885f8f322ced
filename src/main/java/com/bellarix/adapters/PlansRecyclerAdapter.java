/*
 * Binds plan entries to rows that show a name, a gateway and a price, and loads each row's logo
 * from a URL. The model's ds string carries both the image address, before the {img} marker, and
 * the display name, after it. Taps anywhere on a row are passed to the onContenueClick callback
 * with that row's adapter position.
 */
package com.bellarix.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.planeModel;
import com.bellarix.ukvoip.R;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public class PlansRecyclerAdapter extends RecyclerView.Adapter<PlansRecyclerAdapter.PlansViewHolder> {


    /**
     * Supplied by the owner and handed to every view holder. It must not be null, because each row
     * tap calls it directly.
     */
    private onContenueClick onContenueClick; /* interface*/

    public interface onContenueClick {
        void onContenueClick(int position);
    }


    private ArrayList<planeModel> planeModel;

    public PlansRecyclerAdapter(ArrayList<planeModel> plans ,
                                onContenueClick onContenueClick) {

        this.planeModel = plans;
        this.onContenueClick=onContenueClick;
    }

    @NonNull
    @Override
    public PlansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item,null,false);
        return new PlansViewHolder(view,onContenueClick);
    }

    @Override
    public void onBindViewHolder(@NonNull PlansViewHolder holder, final int position) {

        planeModel model = planeModel.get(position);

        // For example, a ds of "A{img}B" yields "A" as the image address and "B" as the name. A ds
        // without the marker has no second element, so the lookup at index 1 throws
        // ArrayIndexOutOfBoundsException.
        String srImage = model.getDs().split("\\{img}")[0];
        String name = model.getDs().split("\\{img}")[1];

        holder.tv_country_name.setText(name);
        holder.tv_country_Gateway.setText(model.getN());
        holder.tv_price.setText(model.getPc());

        // The logo is fetched and decoded off the main thread, then shown on it. IOException,
        // including MalformedURLException, is only printed, and the text fields stay set.
        new Thread(() -> {
            try {
                URL url = new URL(srImage);
                Bitmap img = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                // setImageBitmap must run on the UI thread, so the decoded bitmap is posted to the
                // image view. When BitmapFactory cannot decode the stream it returns null, and
                // that clears the image.
                holder.img_country_logo.post(() -> holder.img_country_logo.setImageBitmap(img));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

    }
    @Override
    public int getItemCount() {
        return planeModel.size();
    }

    static
    class PlansViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView img_country_logo;
        LinearLayout ln_bg;
        TextView tv_country_name, tv_country_Gateway, tv_price,tv_contenue;
        onContenueClick onContenueClick;

        public PlansViewHolder(@NonNull View itemView, onContenueClick onContenueClick) {
            super(itemView);

            img_country_logo = itemView.findViewById(R.id.img_country_logo);
            ln_bg = itemView.findViewById(R.id.ln_bg);
            tv_country_name = itemView.findViewById(R.id.tv_country_name);
            tv_country_Gateway = itemView.findViewById(R.id.tv_country_Gateway);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_contenue = itemView.findViewById(R.id.tv_contenue);

            this.onContenueClick=onContenueClick;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION, which is -1, while the row is being removed
            // or before layout has caught up. The callback receives that value as it is.
            onContenueClick.onContenueClick(getAdapterPosition());
        }
    }
}
