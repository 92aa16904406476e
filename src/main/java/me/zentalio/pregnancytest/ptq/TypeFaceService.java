package me.zentalio.pregnancytest.ptq;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Service that keeps Typefaces for our application.
 * Only one instance of TypeFaceService should be active.
 *
 */
public class TypeFaceService {

	private static final String TYPEFACE_FOLDER = "fonts";

	private static final String TYPEFACE_EXTENSION = ".ttf";

	private static TypeFaceService INSTANCE;//Only instance of service (Singleton)

	private static Context context;//context used to load font assets

	private Map<String, Typeface> typeFaces;//map for cached typefaces


	/**
	 * Method for service initialisation.
	 *
	 * @param context context
	 */
	public static void initialize(Context context) {

		// Later calls are ignored, so the first context passed here is the one used for every
		// asset load.
		if(INSTANCE == null) {
			INSTANCE = new TypeFaceService(context);
		}
	}

	/**
	 * Method for getting service.
	 *
	 * @return service
	 */
	public static TypeFaceService getInstance() {

		// initialize must run first. Otherwise every getter throws IllegalStateException.
		if(INSTANCE != null) {
			return INSTANCE;
		}

		throw new IllegalStateException("service not initialized");
	}

	/**
	 * Constructor
	 */
	private TypeFaceService(Context context) {

		typeFaces = new HashMap<>(30);

		TypeFaceService.context = context;
	}

	/**
	 * Method for retrieving typeface with specific name.
	 *
	 * @param name name of typeface
	 * @return typeface
	 */
	public Typeface getTypeFace(String name) {

		//check if value is already stored in maps
		Typeface tmpTypeface = typeFaces.get(name);

		//typeface is empty so load it and save it to map
		if(null == tmpTypeface) {

			//get path to typefaces
			String fontPath = TYPEFACE_FOLDER + "/"+ name + TYPEFACE_EXTENSION;

			// The name is expanded to a path inside assets, for example "Roboto-Light" becomes
			// "fonts/Roboto-Light.ttf". If the asset is missing, createFromAsset throws, and
			// nothing is cached for that name.
			tmpTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);

			//save to cache
			typeFaces.put(name, tmpTypeface);
		}

		// Each name is loaded from assets only once per process and then served from the map.
		return tmpTypeface;
	}


	/**
	 * Roboto thin font
	 */
	public Typeface getRobotoThin(){

		return getTypeFace("Roboto-Thin");
	}

	/**
	 * Roboto light font
	 */
	public Typeface getRobotoLight(){

		return getTypeFace("Roboto-Light");
	}

	/**
	 * Roboto Italic font
	 */
	public Typeface getRobotoItalic(){

		return getTypeFace("Roboto-Italic");
	}

	/**
	 * Roboto regular font
	 */
	public Typeface getRobotoRegular(){

		return getTypeFace("Roboto-Regular");
	}

	/**
	 * Roboto medium font
	 */
	public Typeface getRobotoMedium(){

		return getTypeFace("Roboto-Medium");
	}

	/**
	 * Roboto Bold font
	 */
	public Typeface getRobotoBold(){

		return getTypeFace("Roboto-Bold");
	}

}
