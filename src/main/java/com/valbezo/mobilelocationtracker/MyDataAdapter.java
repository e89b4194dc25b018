/*
 * Feeds a RecyclerView with stored location history. The constructor opens the database and copies
 * every row from getavalues() into two lists that run side by side: column 0 goes into date and
 * column 3 into address. Each card shows the pair at its position. The cursor is kept as a field,
 * and its getCount() gives the item count.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Activity;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Item positions index directly into date and address, so both lists must hold one entry per
 * cursor row.
 */
public class MyDataAdapter  extends RecyclerView.Adapter<MyDataAdapter.ViewHolder> {
  	ArrayList<String> date=new ArrayList<String>();
	ArrayList<String> address=new ArrayList<String>();
	 /**
	  * The Activity this adapter was built for.
	  */
	 Activity activity;
	  DBAdapter db2;
	  public static ArrayList<LatLng> latlongs;
	  Cursor c;
   
	  public MyDataAdapter(Activity activity) {
		  		db2=new DBAdapter(activity);
					
					db2.openDatabase();
						c=db2.getavalues();
						
						// moveToFirst followed by one moveToNext per row reads the rows in order.
						// With zero rows the loop body never runs and both lists stay empty.
						c.moveToFirst();
						for(int i=0;i<c.getCount();i++)
						{	
						
							date.add(c.getString(0));
					     	address.add(c.getString(3));
							c.moveToNext();
							
						}
						
						this.activity=activity;
	}
       
        /**
         * Caches the two text views of a list_card row. Its click listener has an empty body, so
         * tapping a card does nothing.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView info_textView,text;

            public ViewHolder(View view) {
            	
                super(view);
                 info_textView = (TextView) view.findViewById(R.id.textView1);
                 text = (TextView) view.findViewById(R.id.textView2);
                 view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
                 
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_card, parent, false);

            ViewHolder viewHolder = new ViewHolder(view);
             

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.info_textView.setText(date.get(position));
            holder.text.setText(address.get(position));
            c.moveToNext();
        }

        @Override
          public int getItemCount() {
            // The count comes from the cursor, not from the lists, and it matches them because the
            // constructor copied exactly getCount() rows.
            return c.getCount();
           
        }
    }
