/*
 * A save dialog that writes a caller-supplied list to a CSV file through FileAccess. The
 * constructor fixes the filters and a default file name, and setList must be called before the
 * user approves. approveSelection appends a .csv suffix when needed, asks before overwriting,
 * writes the file and closes the dialog only on a normal result.
 */
package quameza;

import quameza.data.FileAccess;
import quameza.data.RASMgr;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.plaf.basic.BasicFileChooserUI;

/**
 * パス情報をcsvファイルとして保存するためのファイルチューザ。
 */
public class DFileChooser extends JFileChooser {
	/**
	 * Rows handed to FileAccess.csvGen on approval; stays null until setList is called.
	 */
	private List list;

	/**
	 * カスタマイズされたJFileChooserを作成する。
	 */
	public DFileChooser() {
		DFileFilter2 flt2 = new DFileFilter2();
		setFileFilter(flt2);
		DFileFilter flt = new DFileFilter();
		addChoosableFileFilter(flt);

		// フィルタの"すべてのファイル"を削除
		removeChoosableFileFilter(getAcceptAllFileFilter());

		// The cast requires the installed look and feel to use a BasicFileChooserUI subclass,
		// which is what provides setFileName.
		BasicFileChooserUI ui = (BasicFileChooserUI) getUI();
		// ファイル名を"pathlist.csv"に設定する
		ui.setFileName("pathlist.csv");
	}

	/**
	 * csvファイルとして保存するオブジェクトを設定。
	 */
	public void setList(List l) {
		list = l;
	}

	/**
	 * すべてのフォルダへ移動可能とする。
	 */
	public void setSelectedFile(File file) {
		// Only null or a non-directory reaches the superclass, so clicking a folder navigates
		// without replacing the typed file name.
		if (file == null) {
			super.setSelectedFile(file);
		} else if (file.isDirectory() != true) {
			super.setSelectedFile(file);
		}
	}

	/**
	 * csvファイルとして保存する。拡張子csvが付加されていない場合は自動で付加する。
	 */
	public void approveSelection() {
		// 選択されたファイル
		File f = getSelectedFile();

		// ファイル名が選択されている場合（キャンセルは選択されているファイルはnull）
		if (f != null) {
			String name = ""; // ".csv"
			String filter = getFileFilter().getDescription();
			// CSVファイルのフィルタが選択されている場合
			if (filter.indexOf("csv") > -1) {
				// 入力されたファイル名の末尾が".csv"
				// であるファイルを対象とする
				String filepath = f.getAbsolutePath();
				filepath = filepath.toLowerCase();
				// The check runs on the lowercased path, so a name ending in "Data.CSV" is kept as
				// is, while "report" becomes "report.csv".
				if ((filepath.charAt(filepath.length() - 1) != 'v')
						|| (filepath.charAt(filepath.length() - 2) != 's')
						|| (filepath.charAt(filepath.length() - 3) != 'c')
						|| (filepath.charAt(filepath.length() - 4) != '.')) {
					name = ".csv";
				}
			}

			// 同じファイルがすでに存在した場合
			if (new File(f.getAbsolutePath() + name).exists()) {
				// 警告を出す
				RASMgr.Get().OutputMsg("ID_KAPL02044", "s",
						(f.getAbsolutePath() + name), "", "", "", "");

				// 継続か否か
				boolean cancel = RASMgr.Get().isDialogCancel();

				// キャンセルの場合はreturn
				if (cancel)
					return;
			}

			// ファイルを出力して結果を取得
			String result = FileAccess.get().csvGen(
					f.getAbsolutePath() + name, list);
			// FileAccessに結果をセット
			FileAccess.get().setCSVResult(result);

			// 結果が正常なら、JFileChooserのクローズ
			if (result.equals("HSP_NORMAL") == true) {
				// On any other result the dialog stays open; the result is already stored in
				// FileAccess for the caller to read.
				super.approveSelection();
			}
		}
	}
}
