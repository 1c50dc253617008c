/*
 * Runs the app's main menu. It reads a language index from a file under Psd.appPath, sets the
 * default locale from it, inflates the menu and gives several Indic scripts a bundled font.
 * soundenable.txt holds the click-sound choice and picks the clip for the shared player. Every
 * button and dialog handler starts that player, so it is created before the layout is wired. If
 * what_load.txt exists and the resume prompt has not been settled in this process, a dialog offers
 * to reopen a saved screen. Static fields carry the language index and the prompt flags between
 * menu instances.
 */
package com.MeldaVia.holybible;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.GalroVia.HolyBible.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class Main_Menu_Holy_Bible extends Activity implements View.OnClickListener {

	
	Button b_palaia;
	Button b_kaini;
	Button b_verses;
	Button b_about;
	Button b_rate;
	Button b_lang;
	Button b_exit;
	Button b_dl_txt;
	Button b_soundenable;
	
	/**
	 * Static, so it survives between instances of the menu within one process. It starts at 1
	 * (mapped to "en" below) and is overwritten by the language file when that file exists;
	 * onCreate matches values 1 to 38.
	 */
	static int langint=1;
	String lang;
	String country;
		
	/**
	 * Set to 1 when the user accepts the resume prompt, and to 2 when they decline it or when the
	 * prompt is suppressed. It is public and static, so it outlives this instance.
	 */
	public static int load_yes_no;
	/**
	 * Once this is 1, onCreate skips the resume prompt for the rest of the process. Both prompt
	 * answers and every button that leaves the menu set it, so coming back to the menu does not
	 * ask again.
	 */
	public static int never_load_message;
	/**
	 * Last value parsed from what_load.txt: 1 opens the Old Testament action, 2 the New Testament
	 * action and 3 the verse action. The Yes handler reads it when the button is clicked, not when
	 * the dialog is built.
	 */
	int what_to_load;
	
	Configuration config;
	/**
	 * Replaced by set_sound_enable each time the preference is read, and released in onDestroy.
	 */
	MediaPlayer soundclick;
	/**
	 * A value of 1 selects soundclick and any other value selects soundclick2. It also sets the
	 * sound button's label, where only 1 and 0 are handled.
	 */
	int sound_int;
	
	/**
	 * Static, and reset to 1 on every onCreate.
	 */
	static int dl_tab_int;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature takes effect only before content is set, so the title bar is
		// removed here, ahead of setContentView.
		super.onCreate(savedInstanceState);	requestWindowFeature(Window.FEATURE_NO_TITLE);	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
								
		// Each line is parsed with Integer.valueOf and the last line wins. Without the file,
		// langint keeps whatever value it already had in this process.
		File fileint = new File(Psd.appPath + "/intlanguagesetting.txt");	
		if (fileint.exists()) {
			StringBuilder text = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(fileint))) {
		        String line;
		        while ((line = br.readLine()) != null) {
		               text.append(line);
		               langint=Integer.valueOf(line);
		        }
		 	} catch(IOException e) {}
		}
		
		
		dl_tab_int=1;

		
		// Runs before the layout and the resume dialog. It sets sound_int for the button label and
		// creates soundclick, which the handlers below call start() on.
		check_sound_enable();
		
		// Maps the stored index to a language and country code. For example, langint 2 gives lang
		// "pt" and country "PT", so the locale becomes pt_PT.
		if (langint==1) {lang="en";country="US";}
		else if (langint==2) {lang="pt";country="PT";}		
		else if (langint==3) {lang="hi";country="IN";}
		else if (langint==4) {lang="zh";country="CN";}
		else if (langint==5) {lang="sw";country="KE";}
		else if (langint==6) {lang="es";country="ES";}
		else if (langint==7) {lang="fr";country="FR";}
		else if (langint==8) {lang="ru";country="RU";}
		else if (langint==9) {lang="de";country="DE";}
		else if (langint==10) {lang="it";country="IT";}		
		else if (langint==11) {lang="ko";country="KR";}
		else if (langint==12) {lang="ja";country="JP";}
		else if (langint==13) {lang="ca";country="CA";}
		else if (langint==14) {lang="ia";country="ID";}
		else if (langint==15) {lang="tr";country="TR";}
		else if (langint==16) {lang="ar";country="EG";}
		else if (langint==17) {lang="am";country="ET";} //Amharic
		else if (langint==18) {lang="th";country="TH";} //Thailand
		else if (langint==19) {lang="vi";country="VN";} //VIETNAMESE
		else if (langint==20) {lang="fa";country="IR";}
		else if (langint==21) {lang="ur";country="PK";}
		else if (langint==22) {lang="bn";country="BD";}
		else if (langint==23) {lang="gu";country="IN";}
		else if (langint==24) {lang="kn";country="IN";}
		else if (langint==25) {lang="ml";country="IN";}			
		else if (langint==26) {lang="or";country="IN";}
		else if (langint==27) {lang="pa";country="IN";}
		else if (langint==28) {lang="mr";country="IN";}
		else if (langint==29) {lang="te";country="IN";}
		else if (langint==30) {lang="ta";country="IN";}
		else if (langint==31) {lang="sr";country="SR";}
		else if (langint==32) {lang="cs";country="CS";}
		else if (langint==33) {lang="pl";country="PL";}
		else if (langint==34) {lang="ro";country="RO";}
		else if (langint==35) {lang="zu";country="ZU";}
		else if (langint==36) {lang="so";country="SO";} //Somalia
		else if (langint==37) {lang="pn";country="CN";}
		else if (langint==38) {lang="hd";country="HI";}
				
		// The locale is applied to the base context's resources before setContentView, so the
		// layout's strings and later getString calls resolve in the chosen language.
		// Locale.setDefault also changes the default for the whole process.
		Locale myLocale = new Locale(lang,country);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.main_menu);
		
        b_palaia=findViewById(R.id.b_main_menu_palaia);
	    b_kaini=findViewById(R.id.b_main_menu_kaini);
	    b_verses=findViewById(R.id.b_main_menu_verses);  
	    b_about=findViewById(R.id.b_main_menu_about);
	    b_rate=findViewById(R.id.b_main_menu_rate);
	    b_lang=findViewById(R.id.b_main_menu_lang);
	    b_exit=findViewById(R.id.b_main_menu_exit);
	    b_dl_txt=findViewById(R.id.b_dl_audio);
	    b_soundenable=findViewById(R.id.b_soundenable);

	    
	    b_palaia.setOnClickListener(this);
	    b_kaini.setOnClickListener(this);
	    b_verses.setOnClickListener(this);
	    b_about.setOnClickListener(this);
	    b_rate.setOnClickListener(this);
	    b_lang.setOnClickListener(this);
	    b_exit.setOnClickListener(this);
	    b_dl_txt.setOnClickListener(this);
	    b_soundenable.setOnClickListener(this);
	    
	    // Only 1 and 0 set a label; any other stored value leaves the layout's own text.
	    if (sound_int==1) {
	    b_soundenable.setText(getString(R.string.b_sound));    	
	    } else	    if (sound_int==0) {
	    	b_soundenable.setText(getString(R.string.b_soundoff));	    	
	    }
	    	    
	    
	    
	    
	    
	    
		
		
	    // Indices 23 to 27, 29 and 30 each load a font from assets and apply it to all nine
	    // buttons. Every other language keeps the system typeface.
	    if (langint==23) {  //Gujarati
	    	Typeface tf = Typeface.createFromAsset(getAssets(),  "shruti.ttf" );		
			b_palaia.setTypeface(tf);
			b_kaini.setTypeface(tf);
			b_verses.setTypeface(tf);
			b_about.setTypeface(tf);
			b_rate.setTypeface(tf);
			b_lang.setTypeface(tf);			
			b_exit.setTypeface(tf);		
			b_dl_txt.setTypeface(tf);
			b_soundenable.setTypeface(tf);
			
		}
	    
	    if (langint==24) {  //Kannada
	    	Typeface tf = Typeface.createFromAsset(getAssets(),  "Lohit-Kannada.ttf" );		
			b_palaia.setTypeface(tf);
			b_kaini.setTypeface(tf);
			b_verses.setTypeface(tf);
			b_about.setTypeface(tf);
			b_rate.setTypeface(tf);
			b_lang.setTypeface(tf);			
			b_exit.setTypeface(tf);
			b_dl_txt.setTypeface(tf);
			b_soundenable.setTypeface(tf);
		}
	    
	    if (langint==25) {  //Malayalam
	    	Typeface tf = Typeface.createFromAsset(getAssets(),  "AnjaliOldLipi.ttf" );		
			b_palaia.setTypeface(tf);
			b_kaini.setTypeface(tf);
			b_verses.setTypeface(tf);
			b_about.setTypeface(tf);
			b_rate.setTypeface(tf);
			b_lang.setTypeface(tf);			
			b_exit.setTypeface(tf);		
			b_dl_txt.setTypeface(tf);
			b_soundenable.setTypeface(tf);
		}
	    
	    if (langint==26) {  //Oriya
	    	Typeface tf = Typeface.createFromAsset(getAssets(),  "Samyak-Oriya.ttf" );		
			b_palaia.setTypeface(tf);
			b_kaini.setTypeface(tf);
			b_verses.setTypeface(tf);
			b_about.setTypeface(tf);
			b_rate.setTypeface(tf);
			b_lang.setTypeface(tf);			
			b_exit.setTypeface(tf);	
			b_dl_txt.setTypeface(tf);
			b_soundenable.setTypeface(tf);
		}
	    
	    if (langint==27) {  //Panjabi
	    	Typeface tf = Typeface.createFromAsset(getAssets(),  "Saab.ttf" );		
			b_palaia.setTypeface(tf);
			b_kaini.setTypeface(tf);
			b_verses.setTypeface(tf);
			b_about.setTypeface(tf);
			b_rate.setTypeface(tf);
			b_lang.setTypeface(tf);			
			b_exit.setTypeface(tf);
			b_dl_txt.setTypeface(tf);
			b_soundenable.setTypeface(tf);
		}
	    
	    if (langint==29) {  //Telugu
	    	Typeface tf = Typeface.createFromAsset(getAssets(),  "akshar.ttf" );		
			b_palaia.setTypeface(tf);
			b_kaini.setTypeface(tf);
			b_verses.setTypeface(tf);
			b_about.setTypeface(tf);
			b_rate.setTypeface(tf);
			b_lang.setTypeface(tf);			
			b_exit.setTypeface(tf);
			b_dl_txt.setTypeface(tf);
			b_soundenable.setTypeface(tf);
		}
	    if (langint==30) {  //Tamil
	    	Typeface tf = Typeface.createFromAsset(getAssets(),  "TMOTNMN_Ship.ttf" );		
			b_palaia.setTypeface(tf);
			b_kaini.setTypeface(tf);
			b_verses.setTypeface(tf);
			b_about.setTypeface(tf);
			b_rate.setTypeface(tf);
			b_lang.setTypeface(tf);			
			b_exit.setTypeface(tf);		
			b_dl_txt.setTypeface(tf);
			b_soundenable.setTypeface(tf);
		}
	    
	    
		
	
		// The prompt is built only when never_load_message is still 0 and what_load.txt exists.
		// When it is suppressed, load_yes_no is forced to 2.
		File filew = new File(Psd.appPath + "/what_load.txt");
		if (never_load_message==1) {
			load_yes_no=2;
		}else if (filew.exists()) {
		StringBuilder text = new StringBuilder();
		try (BufferedReader br = new BufferedReader(new FileReader(filew))) {
	        String line;
	        // One dialog is built and shown for each line, and what_to_load is overwritten on each
	        // pass. Because the handlers read the field at click time, every dialog acts on the
	        // last line's value.
	        while ((line = br.readLine()) != null) {
	               text.append(line);	             
	               what_to_load=Integer.valueOf(line);
	               	AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
	    			// setCancelable(false) keeps the dialog open until the user picks Yes or No.
	    			builder2.setMessage(R.string.want_to_load)
	    			       .setCancelable(false)
	    			       .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	    			           									
	    			           public void onClick(DialogInterface dialog, int id) {
	    			           
	    			           soundclick.start();	    			 
	    			   
	    			           // For 1 and 2, save_book_int.txt supplies the book to reopen, and
	    			           // its last line wins. The screen is started only if that file
	    			           // exists; otherwise Yes just closes the dialog. A value other than
	    			           // 1, 2 or 3 also just closes it.
	    			           if (what_to_load==1) {
	    			           
	    			           File filebook = new File(Psd.appPath + "/save_book_int.txt");
	    				       if (filebook.exists()) {
	    					   StringBuilder text = new StringBuilder();
	    					   try (BufferedReader br = new BufferedReader(new FileReader(filebook))) {
	    				        String line;
	    				        while ((line = br.readLine()) != null) {
	    				               text.append(line);  				               			               
	    				               // The book is handed over through a static string field of
	    				               // Old_Testament rather than an Intent extra.
	    				               Old_Testament.bookstringint=line;
	    				        }
	    					 	} catch(IOException e) {} 	
	    				  
	    					// Both flags are set before the screen starts, so a later menu
	    					// instance does not prompt again.
	    					load_yes_no=1;
	    					never_load_message=1;	    					
	    		   		 	// Screens are started through custom action strings rather than class
	    		   		 	// references. finish() removes the menu from the back stack.
	    		   		 	Intent intentpalaia=new Intent("android.intent.action.PALAIADIATHIKI");
	    		   		 	startActivity(intentpalaia);
	    		   		 	finish();					    	      	
	    			           } }	    			       			           
	    			          
	    			           if (what_to_load==2) {
	    			        	   
	    			        	   File filebook = new File(Psd.appPath + "/save_book_int.txt");
	    		    		    	if (filebook.exists()) {
	    		    			    StringBuilder text = new StringBuilder();
	    		    			try (BufferedReader br = new BufferedReader(new FileReader(filebook))) {
	    		    		        String line;
	    		    		        while ((line = br.readLine()) != null) {
	    		    		               text.append(line);
	    		    		               New_Testament.bookstringintnew=line;
	    		    		        }
	    		    		 	} catch(IOException e) {}	    		   				   		
	    							
	    							
	    					load_yes_no=1;
	    					never_load_message=1;
	    		    		Intent intentkaini=new Intent("android.intent.action.KAINIDIATHIKI");
	    		    		startActivity(intentkaini);
	    		    		finish();
	    		    			}
	    		    	
	    			           } 
	    							
	    			           // The verse screen needs no saved book, so it opens directly.
	    			           if (what_to_load==3) {
	    			           
	    			           	load_yes_no=1;
	    			           	never_load_message=1;
		    		    		Intent intentverse=new Intent("android.intent.action.VERSES");
		    		    		startActivity(intentverse);
		    		    		finish();
	    			           }
	    			           }
	    			       })
	    			       .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	    			           public void onClick(DialogInterface dialog, int id) {
	    			           soundclick.start();	    						
	    						// Declining also sets never_load_message, so the prompt is not
	    						// shown again while the process lives.
	    						load_yes_no=2;
	    						never_load_message=1;
	    									
	    			                dialog.cancel();
	    			           }
	    			       });
	    			AlertDialog alert2 = builder2.create();			
	    			alert2.show(); 
	        }
	 	} catch(IOException e) {}
			
		}
	}
	@Override
	protected void onDestroy() {
		// Frees the current player. An earlier player swapped out by set_sound_enable is released
		// by its own completion listener instead.
		soundclick.release();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Asks only if the user has never answered before and at least one of the two accesses is
		// missing. 777 is the request code that onRequestPermissionsResult matches.
		if(!Psd.prefs.getBoolean(Psd.ANSWERED_KEY, false) &&
			(!Psd.haveExtStorageAccess() || !Psd.haveWriteSettingsAccess()))
		{
			ActivityCompat.requestPermissions(this, new String[] {
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS},
				777);
		}
	}
	@Override
	public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
		if(code == 777) {
			// Only the first result, for WRITE_EXTERNAL_STORAGE, decides denial. An empty results
			// array, as when the request is interrupted, also counts as denied.
			if(results.length <= 0 || results[0] != PackageManager.PERMISSION_GRANTED)
				Psd.prefs.edit().putBoolean(Psd.DENIED_KEY, true).apply();
			// ANSWERED_KEY is set whatever the outcome, so onResume does not ask again, and
			// setMusicDirectory runs after every answer.
			Psd.prefs.edit().putBoolean(Psd.ANSWERED_KEY, true).apply();
			Psd.setMusicDirectory();
		}
	}
	/**
	 * On first run soundenable.txt is missing, so it is created holding "1" (sound on).
	 * set_sound_enable then reads it back, which keeps the file as the source for sound_int. If
	 * the write fails and the file is still missing, sound_int stays 1.
	 */
	private void check_sound_enable() {
		
		File filese = new File(Psd.appPath + "/soundenable.txt");
    	if (!filese.exists()) {           
        sound_int=1;     
        File myFilesound = new File(Psd.appPath + "/soundenable.txt");
    	byte[] datasound = ("" + sound_int).getBytes();
    	try{
    	FileOutputStream out = new FileOutputStream(myFilesound);
    	out.write(datasound);
    	out.flush();
    	out.close();
    	} catch (IOException e) {}
    	}
    	
    	
    set_sound_enable();
    	
    }
	
	/**
	 * Reads the stored preference, where the last line wins, and replaces soundclick with a new
	 * player for the matching clip.
	 */
	private void set_sound_enable() {
		File filesound = new File(Psd.appPath + "/soundenable.txt");
        if (filesound.exists()) {
    	StringBuilder text = new StringBuilder();
    	try (BufferedReader br = new BufferedReader(new FileReader(filesound))) {
            String line;
            while ((line = br.readLine()) != null) {
                   text.append(line);
                   sound_int=Integer.valueOf(line);
            }
    	} catch(IOException e) {}	    		   
        }
        
     // Any value except 1, including 0, selects the second clip. The click sound is always played,
     // and only the clip changes.
     // The player being replaced is released once it has played the toggle's click.
     if (soundclick != null) {
		soundclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
     }
     if (sound_int==1) {			
		// MediaPlayer.create returns null if the resource cannot be opened, and the start() calls
		// would then throw.
		soundclick= MediaPlayer.create (Main_Menu_Holy_Bible.this, R.raw.soundclick);
		}else {
			soundclick= MediaPlayer.create (Main_Menu_Holy_Bible.this, R.raw.soundclick2);
		}
		
		
	}
	@Override
	public void onClick(View v) {
		
		// The buttons that leave the menu set never_load_message and call finish(). About, Rate
		// and the sound toggle keep the menu open.
		switch (v.getId()) {
		
		case R.id.b_dl_audio: //Download Audio Files
		   soundclick.start();						
					
				never_load_message=1;
				
				Intent downloadfiles=new Intent("android.intent.action.DOWNLOADFILES");
				startActivity(downloadfiles);
				finish();
			
				break; 
				
                
		case R.id.b_main_menu_palaia: //Palaia Diathiki 
			 soundclick.start();						
						never_load_message=1;
						Intent intentpalaia=new Intent("android.intent.action.PALAIADIATHIKI");
						startActivity(intentpalaia);
						finish();
			break; 
		
		case R.id.b_main_menu_kaini: //Kaini Diathiki
			 soundclick.start();						 	    		
			 never_load_message=1;				
			 Intent intentkaini=new Intent("android.intent.action.KAINIDIATHIKI");				
			 startActivity(intentkaini);
			 finish();				
			 break;
		 
		case R.id.b_main_menu_verses: //Select Verses
			 soundclick.start();						
						never_load_message=1;	
						Intent intentverse=new Intent("android.intent.action.VERSES");
						startActivity(intentverse);
						finish();
			break; 
			
		case R.id.b_main_menu_about: //About
			 soundclick.start();
			 // Feedback composes a message through a chooser, and the website button starts a
			 // custom action. The dialog title is a fixed string, not a resource.
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    String text = getString(R.string.text_about_us);	
			    builder.setMessage(text)
			           .setPositiveButton(getString(R.string.feedback), new DialogInterface.OnClickListener() {
			        	   public void onClick(DialogInterface dialog, int id) {
			        	        // User clicked the feedback button
			        	        soundclick.start();				 
			     			   
			        	        final Intent emailIntent =
			        	            new Intent(android.content.Intent.ACTION_SEND);							            
			        	            // ACTION_SEND carries the recipient as an array in
			        	            // EXTRA_EMAIL. The body is a single line separator, so the
			        	            // compose field starts blank.
			        	            emailIntent.setType("text/html");

			        	         // ADD MAIL FEEDBACK EMAIL
			        	            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,  new String[] { getString(R.string.mail_feedback_email) });    
			        	         // ADD FEEDBACK SUBJECT	                 
			        	            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_feedback_subject));
			        	        // EMPTY LINE
			        	            emailIntent.putExtra(Intent.EXTRA_TEXT, System.getProperty("line.separator"));
			        	      
			                startActivity(Intent.createChooser(emailIntent, getString(R.string.title_send_feedback)));     	   

			           }
			       })
			          
			           .setNegativeButton(getString(R.string.website), new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {			            
			            	   soundclick.start();											
								
					    	final Intent intentwordproject_site = new Intent ( "android.intent.action.GALROVIA_SITE"   );   	  	          	               	
			    	   	    startActivity( intentwordproject_site );
			    	   	  
			               }
			           });			    
			    AlertDialog alert = builder.create();
			    alert.setTitle("About Us");
			    alert.setIcon(R.drawable.about_us);
			    
			    alert.show(); 
			
        break;
		case R.id.b_main_menu_lang: //Language
			 soundclick.start();
						never_load_message=1;
						Intent intentlang=new Intent("android.intent.action.LANGUAGE");
						startActivity(intentlang);
						finish();
						break; 
		case R.id.b_main_menu_rate: //Rate
			 soundclick.start();
						// Uses the market: scheme. If no app handles it, the store's web page opens
						// instead.
						Intent intentwordprojectmarket=new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.GalroVia.HolyBible"));
						try {
						startActivity(intentwordprojectmarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.GalroVia.HolyBible")));
						}
						break; 
							
		case R.id.b_main_menu_exit: //Exit
			 soundclick.start();							
								// Ends the whole process at once, so static fields such as langint
								// and never_load_message start fresh on the next launch.
								System.exit(0);
								break; 
								
		case R.id.b_soundenable: //Sound Enable-Disable
			 // The click plays with the current clip before the toggle. For example, sound_int 1
			 // becomes 0, the file is rewritten to "0", the label switches to b_soundoff, and the
			 // next click uses soundclick2.
			 soundclick.start();
			 
	        if (sound_int==1) {
	    		   sound_int=0;
	    		   change_sound_enable();	    		   
	        	   b_soundenable.setText(getString(R.string.b_soundoff));
	       }else if (sound_int==0) {    	                      
	     		   sound_int=1;
	     		  change_sound_enable();
	     		 b_soundenable.setText(getString(R.string.b_sound));
	     		   
	     	  }
	                  
			break; 		
		}
   }
	/**
	 * Overwrites soundenable.txt with the single digit of sound_int, then reloads through
	 * set_sound_enable so the player matches the new value. The reload re-reads the file, so
	 * sound_int ends up as whatever the file holds.
	 */
	private void change_sound_enable() {
		
		File filesound = new File(Psd.appPath + "/soundenable.txt");
		byte[] datasound = ("" + sound_int).getBytes();
		try{
		FileOutputStream out = new FileOutputStream(filesound);
		out.write(datasound);
		out.flush();
		out.close();
		} catch (IOException e) {}
		    
		set_sound_enable();
		
	}
	
	
	

}
