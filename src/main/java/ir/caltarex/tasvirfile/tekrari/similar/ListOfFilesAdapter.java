package ir.caltarex.tasvirfile.tekrari.similar;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import ir.caltarex.tasvirfile.tekrari.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One row a found file: a check box that marks its position in ResultsActivity.sbDelArray, the
 * file's name, path and size.
 */
public class ListOfFilesAdapter extends ArrayAdapter<File> {
	private final int resource;

	public ListOfFilesAdapter(Context context, int resource, ArrayList<File> files) {
		super(context, resource, files);
		this.resource = resource;
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		File file = getItem(position);
		((TextView) row.findViewById(R.id.txtName)).setText(file.getName());
		((TextView) row.findViewById(R.id.txtPath)).setText(file.getPath());
		((TextView) row.findViewById(R.id.txtSize)).setText(Formatter.formatFileSize(getContext(), file.length()));

		CheckBox chkDelete = (CheckBox) row.findViewById(R.id.chkDelete);
		// A recycled row drops the listener of the position it showed before it takes this one's state.
		chkDelete.setOnCheckedChangeListener(null);
		chkDelete.setChecked(ResultsActivity.sbDelArray.containsKey(position));
		chkDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if (isChecked) {
					ResultsActivity.sbDelArray.put(position, true);
				} else {
					ResultsActivity.sbDelArray.remove(position);
				}
			}
		});
		return row;
	}
}
