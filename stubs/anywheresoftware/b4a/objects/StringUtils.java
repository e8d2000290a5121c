// Stand-in for the BASIC-for-Android runtime's StringUtils: reads a separated-values file.
package anywheresoftware.b4a.objects;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class StringUtils {
	/** Each line of the file as a String[] of its fields. */
	public List LoadCSV(String dir, String fileName, char separator) throws Exception {
		List rows = new List();
		rows.Initialize();
		String sep = Pattern.quote(String.valueOf(separator));
		try (BufferedReader in = new BufferedReader(new InputStreamReader(Common.File.OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
			// Quotes are not handled here, unlike B4A's LoadCSV.
			for (String line; (line = in.readLine()) != null;)
				rows.Add(line.split(sep, -1));
		}
		return rows;
	}
}
