package sign.translator.language;

import android.content.Context;

import restart.sign.translator.R;

/**
 * Language names for codes, from the resource arrays, which list the same languages in the same
 * order.
 */
public final class LanguageCodeHelper {
	public static String getOcrLanguageName(Context context, String code) {
		return getName(context, R.array.ocriso6393, code);
	}

	public static String getTranslationLanguageName(Context context, String code) {
		String name = getName(context, R.array.translationtargetiso6391_google, code);
		// An ISO 639-3 code, as the OCR languages have, names its language too.
		return name != null ? name : getOcrLanguageName(context, code);
	}

	private static String getName(Context context, int codesId, String code) {
		String[] codes = context.getResources().getStringArray(codesId);
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].equals(code)) {
				return context.getResources().getStringArray(R.array.translationtargetlanguagenames_google)[i];
			}
		}
		return null;
	}
}
