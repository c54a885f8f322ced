/*
 * Shows the phone's contacts in a searchable list, and starts a voice call or an add dialog for a
 * tapped contact. On view creation it reads the device contacts directly; if that returns none, it
 * either lists the contacts stored in Realm or asks for the contacts permission under request 101.
 * The refresh button runs a second permission flow, under request 100, that reads the device
 * contacts on a background thread and re-enables the button on the main thread. A change listener
 * on all stored Contact rows rebuilds the list. The filter box narrows the shared list field
 * through whichever adapter is current.
 */
package com.bellarix.ukvoip.contactFragments;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellarix.Models.Contact;
import com.bellarix.adapters.ContactsRecyclerAdapter;
import com.bellarix.adapters.ContactsWithoutSectionRecyclerAdapter;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithYesNoReturn;
import com.bellarix.ukvoip.call.VoiceCallActivity;
import com.bellarix.ukvoip.databinding.FragmentContactFrgamentListBinding;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class contactFrgamentList extends Fragment implements ContactsWithoutSectionRecyclerAdapter.InterfaceClickLisnter {
    /**
     * Full, unfiltered set of contacts that filtered searches; listContacts clears and refills it,
     * while getContacts appends to it.
     */
    ArrayList<Contact> list = new ArrayList<>();
    /**
     * Opened in onCreate and used for the query of stored contacts in onViewCreated.
     */
    Realm realm ;
    /**
     * Set only by listContacts; while it is null, filtered builds a new ContactsRecyclerAdapter
     * instead.
     */
    ContactsWithoutSectionRecyclerAdapter adapter;
    /**
     * Request code used by AskPermissions; onRequestPermissionsResult also handles code 101 from
     * requestReadContacts.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final String PERMISSION_READ_CONTACT = Manifest.permission.READ_CONTACTS;
    private String[] permissions = new String[] {
            Manifest.permission.READ_CONTACTS };
    private SwipeRefreshLayout contactsRefreshLayout;
    FragmentContactFrgamentListBinding binding;
    /**
     * Live query of every stored Contact row; its change listener keeps the shown list in step
     * with the database.
     */
    RealmResults<Contact> data;
    /**
     * Static, so the value set in onViewCreated is shared by every instance of this fragment.
     */
    private static Context context;
    /**
     * Progress indicator that bodyThread hides once the device read finishes.
     */
    private ProgressBar pBar1;


    /**
     * Walks the permissions array. A granted READ_CONTACTS starts the background read at once, and
     * every permission not yet granted is collected and requested together under
     * PERMISSION_REQUEST_CODE. When all are granted no request is made, so no result callback
     * follows.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void AskPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {

            if (ActivityCompat.checkSelfPermission(getContext(), permissions[i]) == PERMISSION_GRANTED) {
                Log.e("permission" + permissions[i], "granted");
                if (permissions[i].equals(PERMISSION_READ_CONTACT)) {
                    Log.e("permission" + permissions[i], "inside granted");
                    readContact();
                }
            } else {
                permissionsNeeded.add(permissions[i]);
            }

        }
        if (permissionsNeeded.size() != 0) {
            Log.e("permission" + permissionsNeeded.toString(), "requestPermission");

            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
        }


    }

    /**
     * Handles PERMISSION_REQUEST_CODE, and the 101 request sent by requestReadContacts: once that
     * is granted the contacts are loaded as on opening.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The map starts with READ_CONTACTS marked granted and then takes the real results. If the
        // callback arrives with empty arrays, as happens when the request is interrupted, that
        // prefilled value is what permissionContactRead sees.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Log.e("permission", "onRequestPermissionsResult");
            Map<String, Integer> perms = new HashMap<>();
            perms.put(PERMISSION_READ_CONTACT, PERMISSION_GRANTED);

            for (int i = 0; i < permissions.length; i++) {
                // grantResults runs parallel to permissions, so index i gives the outcome for
                // permissions[i].
                perms.put(permissions[i], grantResults[i]);
            }
            permissionContactRead(perms);

        } else if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            getContacts();
        }
    }

    /**
     * Three outcomes. Granted starts the background read. Denied with no rationale to show, which
     * after a refusal means the system will not prompt again, opens a non-cancelable dialog
     * leading to the settings page. Denied with a rationale available asks again through
     * AskPermissions.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void permissionContactRead(Map<String, Integer> perms) {

        Log.e("permissionReadContact", "START");
        // The Integer is unboxed here; the key is always present because
        // onRequestPermissionsResult, the only caller, prefills it.
        if (perms.get(PERMISSION_READ_CONTACT) == PERMISSION_GRANTED) {
            Log.e("permissionReadContact", "granted1");
            readContact();

        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                PERMISSION_READ_CONTACT)) {
            Log.e("permissionReadContact", "shouldShowRequestPermissionRationale1");
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.permissionReadContactMessageGoSettings)
                    .setTitle(R.string.permissionReadContactTitle).setCancelable(false)
                    .setPositiveButton(R.string.action_settings,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package name is a fixed string, so the settings screen
                                    // opened is the details page of that named package.
                                    Uri uri = Uri.fromParts("package",
                                            "com.bellarix.ukvoip", null);
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

            builder.show();

        } else {
            AskPermissions();

        }
    }

    /**
     * Each call creates a new bodyThread, so repeated refresh taps each start their own read off
     * the main thread.
     */
    private void readContact() {
        bodyThread r = new bodyThread();
        try{
            r.start();
        }
        catch (Exception e){
            Log.e("thread error" , String.valueOf(e.getLocalizedMessage()));
            r.stop();
        }
    }


    /**
     * Reads the device contacts off the main thread, through the Realm application context so the
     * read does not depend on the fragment's context; the returned list is used here only for its
     * size in the log.
     */
    class bodyThread extends Thread {
        @Override
        public void run() {
            Log.e("thread is: ","start");
            final long startTime = System.currentTimeMillis();
           final ArrayList<Contact> contact = Tools.getContactsFromDevice(Realm.getApplicationContext());



            // Views may only be changed on the main thread. The progress bar and refresh button
            // are reset here after the read, unless the screen has been left meanwhile.
            android.app.Activity activity = getActivity();
            // getActivity is null once the fragment is detached, and then no view is touched.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pBar1.setVisibility(View.GONE);
                    final long endTime = System.currentTimeMillis();
                    Log.e("count list" , String.valueOf(contact.size()));
                    // Elapsed time is logged in whole seconds by integer division, e.g. 2500 ms
                    // logs 2.
                    Log.e("time is", String.valueOf((endTime - startTime)/1000));
                    // Puts back the refresh icon that the click handler swapped for the add icon.
                    binding.linRefresh.setBackgroundResource(R.xml.item_refresh_icon);
                    binding.linRefresh.setEnabled(true);
                }
            });

            Log.e("thread is: ","end");
        }
    }

    public static contactFrgamentList newInstance() {
        return new contactFrgamentList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm instances are bound to the thread that opens them; this one belongs to the main
        // thread and serves the query and change listener in onViewCreated.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentContactFrgamentListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pBar1 = view.findViewById(R.id.progressBar1);

        // data must be queried before getContacts runs, because getContacts can fall through to
        // listContacts, which reads data.
        data = realm.where(Contact.class).findAll();
        getContacts();

        context = view.getContext();


        // Each change to the stored Contact rows rebuilds list and installs a new
        // ContactsWithoutSectionRecyclerAdapter, replacing any device-contact adapter that
        // getContacts set.
        data.addChangeListener(new RealmChangeListener<RealmResults<Contact>>() {
            @Override
            public void onChange(RealmResults<Contact> contacts) {
                listContacts();
            }
        });


        binding.linRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add icon marks the read as running until bodyThread puts the refresh icon
                // back.
                binding.linRefresh.setBackgroundResource(R.xml.item_user_add_icon);
                AskPermissions();
            }
        });

        binding.editTextFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including clearing, so empty text refilters to the full
                // list; the delete icon is shown even then.
                filtered(editable.toString());
                binding.imageDeleteText.setVisibility(View.VISIBLE);
            }
        });

        binding.imageDeleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editTextFilter.setText("");
                // setText("") fires afterTextChanged synchronously, which shows the icon again;
                // hiding it here, afterwards, is what leaves it hidden.
                binding.imageDeleteText.setVisibility(View.GONE);
            }
        });



    }

    /**
     * Case-insensitive substring match on the name; an empty filter keeps every contact. Filters the
     * stored contacts of listContacts, or else the device contacts of getContacts. Every contact
     * needs a non-null name.
     */
    private void filtered(String filtered) {
        ArrayList<Contact> filterList = new ArrayList<>();
        for (Contact item : list) {
            if (item.getName().toLowerCase().contains(filtered.toLowerCase())) {
                filterList.add(item);
            }
        }
        // adapter exists only after listContacts has run. Before that, the filtered contacts go
        // into a new ContactsRecyclerAdapter whose click handler is the application object cast to
        // OnContactClick, so that object must implement the interface.
        if (adapter != null) {
            adapter.filterList(filterList);
        } else {
            binding.rvContacts.setAdapter(new ContactsRecyclerAdapter(filterList, (ContactsRecyclerAdapter.OnContactClick) Realm.getApplicationContext()));
        }

    }


    /**
     * Copies every row of the live query into list, clearing it first so repeated change
     * notifications do not pile up duplicates. It then installs a fresh adapter over that same
     * list object, which filtered later iterates.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void listContacts() {


        Log.e("contact result" ,  String.valueOf(data.size()));


        list.clear();
        for (int i = 0; i < data.size(); i++) {
            Contact d = data.get(i);
            Log.e("contact: ", "id: " + d.getContactId() + " name: " + d.getName());
            Log.e("contact row: ", d.toString());
            list.add(d);
        }
        Log.e("contact list", String.valueOf(list.size()));



        // This fragment implements the adapter's listener interface through CallLisnter and
        // AddUserLisnter.
        adapter = new ContactsWithoutSectionRecyclerAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvContacts.setHasFixedSize(true);
        // use a linear layout manager
        binding.rvContacts.setLayoutManager(layoutManager);
        binding.rvContacts.setAdapter(adapter);

    }

    /**
     * Reached when the direct device read returns nothing. With the permission granted it shows
     * the stored contacts instead; otherwise it asks under request 101, and a grant there retries
     * getContacts.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestReadContacts() {
        Log.e("contacts" , "1");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (requireActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED){



                listContacts();
            } else{
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},101);
            }
        }
    }


    /**
     * Reads the device contacts on the calling thread, which from onViewCreated is the main
     * thread. An empty result is taken to mean the permission is missing, so a device with no
     * contacts but with the permission granted falls back to the stored list through
     * requestReadContacts.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getContacts() {


        final List<Contact> list=Tools.getContactsFromDevice(getContext());


        // Check Permission
        if (list.size()==0){


            requestReadContacts();
        }else{
            // Show Contacts List
          this.list.addAll(list);
          setupAdapter(list);
        }
    }

    /**
     * Installs a ContactsRecyclerAdapter over the device contacts. Setting the adapter inside post
     * defers it to a later main-thread pass, after the current layout work. Each call adds another
     * divider decoration to the same RecyclerView.
     */
    private void setupAdapter(List<Contact> list) {
        // The same cast as in filtered: the application object must implement OnContactClick.
        ContactsRecyclerAdapter contactsRecyclerAdapter = new ContactsRecyclerAdapter(list, (ContactsRecyclerAdapter.OnContactClick) Realm.getApplicationContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.rvContacts.getContext(), DividerItemDecoration.VERTICAL);
        binding.rvContacts.addItemDecoration(itemDecoration);
        binding.rvContacts.setHasFixedSize(true);
        binding.rvContacts.post(new Runnable() {
            @Override
            public void run() {
                binding.rvContacts.setAdapter(contactsRecyclerAdapter);
            }
        });
    }

    @Override
    public void CallLisnter(Contact contact) {
        // Opens the call screen for the contact's mobile number, with status_call set to create
        // and the contact's name as extras.
        Intent intent = new Intent(getContext(), VoiceCallActivity.class);
        intent.putExtra("number", contact.getMobile());
        intent.putExtra("status_call", "create");
        intent.putExtra("name", contact.getName());
        startActivity(intent);
    }



    @Override
    public void AddUserLisnter(Contact contact) {
        // Hands the contact to a yes/no dialog fragment, shown with no tag through the host
        // activity's fragment manager.
        simpleAlertWithYesNoReturn alert = simpleAlertWithYesNoReturn.newInstance("Are you sure?" , contact);
        alert.show(getActivity().getSupportFragmentManager(), null);
    }







    private class getListContactAsync extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            List<Contact> list=Tools.getContactsFromDevice(getContext());

            return null;
        }




        // This is called when doInBackground() is finished
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);



        }
    }
}
