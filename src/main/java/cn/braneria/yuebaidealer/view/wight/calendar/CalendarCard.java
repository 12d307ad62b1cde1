/*
 * A month calendar view that lays out a 7×6 grid of day cells, colours each cell by its day state
 * and attendance status, and reports taps and month changes to an OnCellClickListener. fillDate
 * rebuilds every Row and Cell from the shown month and the attendance list, and update() runs it
 * and then redraws. onDraw passes the selection in mSelect down through Row.drawCells to
 * Cell.drawSelf. Touch handling and measureClickCell turn a tap into a grid position, and
 * leftSlide, rightSlide and setData change the month or the data and then call update().
 */
package cn.braneria.yuebaidealer.view.wight.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;

import java.util.List;

public class CalendarCard extends View
{
	private static final int TOTAL_COL = 7; // 7列
	private static final int TOTAL_ROW = 6; // 6行

	private Paint mCirclePaint; // 绘制圆形的画笔
	private Paint mTextPaint; // 绘制文本的画笔
	private Paint mStatusPaint;
	private Paint mTextClickPaint;//字体点击
	private int mCellSpace; // 单元格宽度
	/**
	 * Rows are rebuilt on every fillDate, so any Cell reference held across update() points to the
	 * grid that was replaced.
	 */
	private Row rows[] = new Row[TOTAL_ROW]; // 行数组，每个元素代表一行

	private int mViewWidth;
	private int mViewHeight; // 日历卡视图的宽、高
	/**
	 * Holds the tapped column in x and the row in y, and is null when nothing is selected; setData
	 * clears it.
	 */
	private Point mSelect; // 当前选中的位置
	private boolean callBackCellSpace;

	/**
	 * A copy of the last tapped cell, made before its date is changed, which measureClickCell puts
	 * back into its grid slot on the next tap.
	 */
	private Cell mClickCell;
	private OnCellClickListener mCellClickListener; // 单元格点击回调事件

	/**
	 * This field is static, so every CalendarCard shares one shown month, and each constructor
	 * replaces it through initDate.
	 */
	private static CustomDate mShowDate; // 自定义的日期，包括year,month,day
	
	private int mColorDay;//日期的颜色
	private int mColorToday;//今天日期的颜色
	private int mColorOtherMonthDay;
	private int mColorWeekend;
	private int mColorSelect;//被选中日期的背景颜色

	private float mDownX;
	private float mDownY;

	/**
	 * Taken from the system ViewConfiguration; a press that moves less than this on both axes
	 * counts as a tap.
	 */
	private int touchSlop;
	/**
	 * Read by day of month: element 0 holds day 1, element 1 holds day 2, and so on.
	 */
	private List<AttendanceListBean.DataBean.ListBean> attendanceList;
	private int mColorNormal;//正常
	private int mColorLate;//迟到
	private int mColorLeave;//早退
	private int mColorHoliday;//休假
	private int mColorAbsent;//旷工
	private int mColorAway;
	private String mStatusNormal;//状态正常
	private String mStatusLate;
	private String mStatusLeave;
	private String mStatusHoliday;
	private String mStatusAbsent;
	private String mStatusAway;

	enum State
	{
		TODAY, CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY,UNREACH_DAY
	}//日期的当前状态（今天... 过去的月份...下个月。。。）

	public CalendarCard(Context context)
	{
		super(context);
		init(context);
	}

	public CalendarCard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public CalendarCard(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public CalendarCard(Context context, OnCellClickListener listener)
	{ // 自定义的构造器
		super(context);
		mCellClickListener = listener;
		init(context);
	}

	// 初始化画笔
	private void init(Context context)
	{
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final float textSize = getResources().getDimensionPixelSize(R.dimen.xxxLarge);
		mTextPaint.setTextSize(textSize); // 文字大小
		mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCirclePaint.setStyle(Paint.Style.FILL); // 设置画笔为填充
		mCirclePaint.setColor(getResources().getColor(R.color.realtime_gray_text));
		mTextClickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mStatusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mStatusPaint.setTextAlign(Paint.Align.CENTER);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mColorDay=getResources().getColor(R.color.black);
		mColorToday=getResources().getColor(R.color.white);
		mColorOtherMonthDay=getResources().getColor(R.color.calendar_day_other_month);
		mColorWeekend=getResources().getColor(R.color.toolbar_bg);
		mColorSelect=getResources().getColor(R.color.toolbar_bg);

		mColorNormal = getResources().getColor(R.color.repair_car_title);
		mColorLate = getResources().getColor(R.color.calendar_day_late);
		mColorLeave = getResources().getColor(R.color.calendar_day_leave);
		mColorHoliday = getResources().getColor(R.color.calendar_day_holiday);
		mColorAbsent = getResources().getColor(R.color.calendar_day_Absent);
		mColorAway = getResources().getColor(R.color.calendar_day_away);

		mStatusNormal=getResources().getString(R.string.calendar_normal);
		mStatusLate=getResources().getString(R.string.calendar_late);
		mStatusLeave=getResources().getString(R.string.calendar_leave);
		mStatusHoliday=getResources().getString(R.string.calendar_holiday);
		mStatusAbsent=getResources().getString(R.string.calendar_absent);
		mStatusAway=getResources().getString(R.string.calendar_away);
		initDate();
	}


	/**
	 * 初始化日期，年、月、日
	 */
	private void initDate()
	{
		mShowDate = new CustomDate();
		fillDate();
	}
	/**
	 * Numeric attendance codes as they appear in the list's status string. drawSelf gives codes
	 * 1–5 and 7 a colour and label, and shows no label for DEFAULT or any other value.
	 */
	public static class Status{
		public static final int NORMAL = 1;
		public static final int LATE = 2;
		public static final int LEAVE = 3;
		public static final int HOLIDAY = 4;
		public static final int AWAY = 7;
		public static final int ABSENT = 5;
		public static final int DEFAULT = 6;
	}
	/**
	 * 得到状态
	 * @return
	 */
	private int getStatus(int idx) {
		// An index outside the list, a null list or a null element gives DEFAULT, and a status
		// that fails to parse also stays DEFAULT.
		if(null != attendanceList && !attendanceList.isEmpty() && idx >= 0 && idx < attendanceList.size()) {
			AttendanceListBean.DataBean.ListBean at = attendanceList.get(idx);
			if(null != at) {
				int s = Status.DEFAULT;
				try {
					s = Integer.parseInt(at.getStatus());
				}catch(Exception e) {}

				return s;
			}
		}
		return Status.DEFAULT;
	}

	/**
	 * 得到状态描述
	 * @return
	 */
	private String getStatusDesc(int idx) {
		// Same bounds rules as getStatus, but the fallback is the empty string, which makes
		// drawSelf skip the label.
		if(null != attendanceList && !attendanceList.isEmpty() && idx >= 0 && idx < attendanceList.size()) {
			AttendanceListBean.DataBean.ListBean at = attendanceList.get(idx);
			if(null != at) {
				String s = "";
				try {
					s = at.getStatusString();
				}catch(Exception e) {}

				return s;
			}
		}
		return "";
	}
	/**
	 * 填充日历卡的日期数据
	 */
	private void fillDate()
	{
		final int monthDay = DateUtil.getCurrentMonthDay(); // 今天
		final int lastMonthDays = DateUtil.getMonthDays(mShowDate.year, (mShowDate.month - 1)); // 上个月的天数
		final int currentMonthDays = DateUtil.getMonthDays(mShowDate.year, mShowDate.month); // 当前月的天数
		// This is the grid position of day 1, so the cells before it are filled with the tail of
		// the previous month.
		final int firstDayWeek = DateUtil.getWeekDayFromDate(mShowDate.year, mShowDate.month);
		boolean isCurrentMonth = false;
		if (DateUtil.isCurrentMonth(mShowDate))
		{ // 判断要显示的月份是不是当前月
			isCurrentMonth = true;
		}
		
		int day = 0;
		for (int j = 0; j < TOTAL_ROW; j++)
		{
			// All 42 cells are replaced on each call, so selection colours come only from mSelect
			// and never from the old cells.
			rows[j] = new Row(j); // 下标从0开始，第0行，第1行...

			for (int i = 0; i < TOTAL_COL; i++)
			{
				// 单元格位置序号，从0开始
				final int position = i + j * TOTAL_COL;
				// 这个月的
				if (position >= firstDayWeek && position < firstDayWeek + currentMonthDays)
				{
					// day counts the current month's days in grid order, so it runs from 1 to
					// currentMonthDays, and day - 1 indexes the attendance list.
					day++;
					final CustomDate date = CustomDate.modifiDayForObject(mShowDate, day);
					// 得到状态
					final int status = getStatus(day - 1);
					final String statusDesc = getStatusDesc(day - 1);
					rows[j].cells[i] = new Cell(date, State.CURRENT_MONTH_DAY, status, statusDesc, i, j);
						
					// The later checks overwrite the plain cell: today becomes TODAY and later
					// days become UNREACH_DAY, but only when the shown month is the current month.
					if (isCurrentMonth && day == monthDay)
					{ // 常规判断今天是不是需要被标记
						rows[j].cells[i] = new Cell(date, State.TODAY, status, statusDesc, i, j);																												
					}
					if(isCurrentMonth && day > monthDay){
						rows[j].cells[i] = new Cell(date, State.UNREACH_DAY, status, statusDesc, i, j);
					}

				}
				// 处理上一个月或者下一个月在单元格的位置
				else if (position < firstDayWeek)//上个月
				{
					// Counts back from the last day of the previous month; for example,
					// firstDayWeek 3 and lastMonthDays 31 give 29, 30 and 31 at positions 0, 1 and
					// 2.
					rows[j].cells[i] = new Cell(
							new CustomDate(mShowDate.year, mShowDate.month - 1, lastMonthDays
									- (firstDayWeek - position - 1)), State.PAST_MONTH_DAY, Status.DEFAULT, "", i, j);
				}
				else if (position >= firstDayWeek + currentMonthDays)//下一个月
				{
					// Counts forward from 1; for example, firstDayWeek 3 and 30 days give position
					// 33 → 1 and position 41 → 9.
					rows[j].cells[i] = new Cell(new CustomDate(mShowDate.year, mShowDate.month + 1, position
							- firstDayWeek - currentMonthDays + 1), State.NEXT_MONTH_DAY, Status.DEFAULT, "", i, j);
				}
			}
		}
		// Runs on every fill, including the one during construction, when the listener may still
		// be null.
		if (mCellClickListener != null)
			mCellClickListener.changeDate(mShowDate);//这个用来改变日期

	}

	/**
	 * 组元素被点击时会触发该接口
	 */
	public interface OnCellClickListener
	{
		void clickDate(CustomDate date); // 回调点击的日期

		void changeDate(CustomDate date); // 回调滑动ViewPager改变的日期
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		for (int i = 0; i < TOTAL_ROW; i++)
		{ // 逐行遍历
			if (rows[i] != null)
			{
				// Only the row holding the selection is told to look for a selected column.
				rows[i].drawCells(canvas, mSelect != null && mSelect.y == i);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		mViewWidth = w;
		mViewHeight = h;
		// Cells are square: their height equals this width, and both touch and drawing use it on
		// both axes.
		mCellSpace = mViewWidth / 7; // 计算均分后的单元格宽度
		if (!callBackCellSpace)
		{
			callBackCellSpace = true;

		}

		// 赋值并更改
		mTextPaint.setTextSize(mCellSpace/3);
		// Both sizes scale with the cell; a width of 700 gives cells of 100, day text of 33 and
		// status text of 20.
		mStatusPaint.setTextSize(mCellSpace/5);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			final float disX = event.getX() - mDownX;
			final float disY = event.getY() - mDownY;
			// Only a press that barely moves counts as a tap, so drags pass through without
			// selecting anything.
			if (Math.abs(disX) < touchSlop && Math.abs(disY) < touchSlop)
			{
				// The position comes from the press point, not the release point; with cells of
				// 100, a press at (250, 130) maps to column 2, row 1.
				final int col = (int) (mDownX / mCellSpace);
				final int row = (int) (mDownY / mCellSpace);
				measureClickCell(col, row);
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void measureClickCell(int col, int row)
	{
		// Taps below the six rows or right of the seven columns are ignored.
		if (col >= TOTAL_COL || row >= TOTAL_ROW)
			return;
		if (mSelect == null)
		{
			mSelect = new Point(col, row);
		}
		else
		{
			mSelect.set(col, row);
		}
		if (mClickCell != null)
		{
			rows[mClickCell.j].cells[mClickCell.i] = mClickCell;
		}

		if (rows[row] != null)
		{
			mClickCell = new Cell(rows[row].cells[col].date, rows[row].cells[col].state,rows[row].cells[col].status,rows[row].cells[col].stautsDesc,
					rows[row].cells[col].i, rows[row].cells[col].j);
			CustomDate date = rows[row].cells[col].date;
			// This sets week on the cell's own date object, so the change stays in the grid until
			// the next fillDate.
			date.week = col;
			mCellClickListener.clickDate(date);
			// Rebuilds the grid and redraws, which also fires changeDate after clickDate.
			update();
		}
	}

	/**
	 * 组元素
	 */
	class Row
	{
		public Cell[] cells = new Cell[TOTAL_COL];
		public int j;

		Row(int j)
		{
			this.j = j;
		}

		// 绘制单元格
		public void drawCells(Canvas canvas, boolean hasClickCell)
		{
			for (int i = 0; i < cells.length; i++)
			{
				if (cells[i] != null)
				{
					// A cell is drawn as selected only when its row holds the selection and its
					// column matches mSelect.x.
					cells[i].drawSelf(canvas, hasClickCell && mSelect.x == i);
				}
			}
		}
	}

	/**
	 * 单元格元素
	 * 
	 */
	class Cell
	{
		public CustomDate date; // 份日期单元
		public State state; // 显示状态
		public int i;
		public int j; // 单元格位置
		public int status;
		public String stautsDesc;

		public Cell(CustomDate date, State state, int status,String stautsDesc ,int i, int j)
		{
			this.date = date;
			this.state = state;
			this.status =status;
			this.i = i;
			this.j = j;
			this.stautsDesc = stautsDesc;
		}

		// 绘制自己
		public void drawSelf(Canvas canvas, boolean isSelect)
		{
			// TODAY draws its grey rounded box first, so the day text and status are painted on
			// top of it.
			switch (state)
			{
			case TODAY:
				mTextPaint.setColor(mColorToday);
				mCirclePaint.setColor(getResources().getColor(R.color.realtime_gray_text));
				mStatusPaint.setColor(mColorToday);
				setRoundRect(canvas, mCirclePaint);
				break;
			case UNREACH_DAY:
			case CURRENT_MONTH_DAY:
				mTextPaint.setColor(mColorDay);
				break;

				case PAST_MONTH_DAY:
				case NEXT_MONTH_DAY:
					mTextPaint.setColor(mColorToday);
					// Days of other months never show the selection box, even when tapped.
					isSelect = false;
					break;
				default:

					break;
			}

			// The selected TODAY cell gets a filled box over the grey one, while other days get an
			// outline only.
			if(isSelect){
				if(State.TODAY.equals(state)){
					mTextClickPaint.setStyle(Paint.Style.FILL);
				}else{
					mTextClickPaint.setStyle(Paint.Style.STROKE);
				}
				mTextClickPaint.setStrokeWidth(getResources().getDimension(R.dimen.user_achievement_border_w));
				mTextClickPaint.setColor(mColorSelect);

				setRoundRect(canvas, mTextClickPaint);
			}
			final String content = date.day + "";
			Log.i("aaaaaaaa---------mCellSpace",""+mCellSpace);

			// Centres the number in the upper half of the cell; half the width of the first
			// character is used as the vertical offset.
			canvas.drawText(content, (float) ((i + 0.5) * mCellSpace - mTextPaint.measureText(content) / 2),
					(float) ((j + 0.5) * mCellSpace - (mTextPaint.measureText(content, 0, 1)) / 2), mTextPaint);

			int color = 0;
			String status = stautsDesc;
			// Only codes with a colour keep their label; any other code clears it, so nothing is
			// drawn for DEFAULT.
			switch(this.status){
				case Status.NORMAL:
					color = mColorNormal;
					break;
				case Status.LATE:
					color = mColorLate;
					break;
				case Status.LEAVE:
					color = mColorLeave;
					break;
				case Status.HOLIDAY:
					color = mColorHoliday;
					break;
				case Status.ABSENT:
					color = mColorAbsent;
					break;
				case Status.AWAY:
					color = mColorAway;
					break;
				default:
					status = "";
					break;
			}

			// On TODAY the label uses the same colour as the day text, so it stays readable on the
			// grey box.
			if (!State.TODAY.equals(state)) {
				mStatusPaint.setColor(color);
			}else{
				mStatusPaint.setColor(mColorToday);
			}

			if(!TextUtils.isEmpty(status)){
				Paint.FontMetricsInt fontMetrics = mStatusPaint.getFontMetricsInt();
				final float bottomOffset = 0.1F * mCellSpace;//方框左右的内边距
				float h = fontMetrics.bottom - fontMetrics.top;
				RectF rectf = new RectF(i * mCellSpace + bottomOffset, (float) (j+0.7) * mCellSpace - h,
						(i+1) * mCellSpace - bottomOffset,(float) (j+0.7) * mCellSpace);
				// Places the baseline so the text's top-to-bottom height sits centred in a box
				// whose bottom edge is at 70% of the cell.
				float baseline = rectf.centerY() - h / 2 - fontMetrics.top;
				canvas.drawText(status, rectf.centerX(), baseline, mStatusPaint);
			}

		}

		private void setRoundRect(Canvas canvas, Paint paint) {
			// The box is inset by 10% of the cell on the left and right, and runs from the cell
			// top down to 80% of its height, with 10px corners.
			final float bottomMargins = 0.1F * mCellSpace;
			float l = i * mCellSpace + bottomMargins;
			float r = (i + 1) * mCellSpace - bottomMargins;
			float t = j * mCellSpace;
			float b = (float) (j+0.8) * mCellSpace;
			RectF rectf = new RectF(l, t, r,b);
			canvas.drawRoundRect(rectf, 10, 10, paint);
		}
	}

	/**
	 * 向左翻页
	 */
	public void leftSlide()
	{
		// January rolls back to December of the previous year, and any other month just goes down
		// by one.
		if (mShowDate.month == 1)
		{
			mShowDate.month = 12;
			mShowDate.year -= 1;
		}
		else
		{
			mShowDate.month -= 1;
		}

		update();
	}

	/**
	 * 向右翻页
	 */
	public void rightSlide()
	{

		// December rolls over to January of the next year.
		if (mShowDate.month == 12)
		{
			mShowDate.month = 1;
			mShowDate.year += 1;
		}
		else
		{
			mShowDate.month += 1;
		}

		update();
	}

	/**
	 * Any change to mShowDate or attendanceList needs this call so the grid and the screen match.
	 */
	public void update(){
		fillDate();
		invalidate();
	}

	public void setData(List<AttendanceListBean.DataBean.ListBean> attendanceList){
		this.attendanceList = attendanceList;
		// Clears the selection so the old column and row aren't highlighted in new data.
		mSelect = null;
		update();
	}
}
