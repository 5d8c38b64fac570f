/*
 * Shows a fixed, three-level list of tax help entries in a ListView, where tapping an entry's link
 * area opens it in WebViewActivity. onCreate sets up the ad, fills the list through
 * makeLinkContents, sets the action bar's up arrow and title, then binds the list to LinkAdapter.
 * LinkAdapter picks one of three row layouts from each entry's level. The list has to be filled
 * before the adapter is built, because the adapter keeps this same ArrayList and draws whatever it
 * holds, by position.
 */
package com.dranerel.transtax;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.transtax.helper.ADHelper;
import com.dranerel.transtax.vo.LinkVo;

import java.util.ArrayList;

/**
 * 세법정보를 webview로 해당페이지링크 보여주는 엑티비티
 */
public class LinkActivity extends AppCompatActivity {

    // 전체리스트(LV)
    ArrayList<LinkVo> list;
    ListView lvLink;
    // 액션바
    String mainTitle = "";
    String subTitle = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_link);
        // 광고
        ADHelper.settingAdmob(this);
        // 리스트
        list = new ArrayList<>();
        // 기본컨텐트생성
        makeLinkContents();

        // 액션바 : 백키등록
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow and
        // title are only set when one exists.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("국세청 국세상담 도움말");
        }

        // findViewById only finds lv_link after setContentView has inflated activity_link above.
        lvLink = findViewById(R.id.lv_link);
        // Resource 0 is passed because getView inflates its own three layouts and never uses the
        // ArrayAdapter's default row.
        LinkAdapter linkAdapter = new LinkAdapter(this,0,list);
        lvLink.setAdapter(linkAdapter);
    }

    /** 액션바 백키 누르면 동작하게(액션바에 백키 누르면 수행하게 하려면 onBackPressed()를 호출해야한다.) **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives here as android.R.id.home and is routed to
        // onBackPressed, so it acts like the system back key; any other item goes straight to the
        // superclass.
        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /** 백키 눌러졌을때 동작하는 메소드 onCreate()에서 onOptionsItemSelected()로 뒤로가기 구현시 호출되는이 곳을 동작한다. **/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /** 세법 전체 컨텐트 구현 */
    public void makeLinkContents(){
        // 함수 한번 수행한후 다시 수행되지않도록 방어
        if(list.size() > 0) return;

        // util(유틸)
        String defaultLink = "";

        // 국세청 국세상담센터
        list.add(new LinkVo(0, "국세상담센터 세법상담정보 양도소득세", defaultLink));
        // The size check above turns repeat calls into no-ops, so entries are never added twice.
        // Level 0 is a section title, 1 a subheading and 2 a detail row, and rows are added in
        // display order because the adapter renders them by position.
        list.add(new LinkVo(1, "자주묻는Q&A", defaultLink));
        list.add(new LinkVo(2, "1세대 1주택 비과세", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11744"));
        list.add(new LinkVo(2, "2주택 보유자 등에 대한 비과세 특례", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11745"));
        list.add(new LinkVo(2, "비사업용토지", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11746"));
        list.add(new LinkVo(2, "세율", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11747"));
        list.add(new LinkVo(2, "신고,납부", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11748"));
        list.add(new LinkVo(2, "양도차익 계산", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11749"));
        list.add(new LinkVo(2, "자경 대토 수용(조세특례제한법)", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11750"));
        list.add(new LinkVo(2, "주택에 대한 특례(조세특례제한법)", "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11751"));


        // 국세청 국세신고 양도소득세
        list.add(new LinkVo(0, "국세청 국세신고 양도소득세", defaultLink));
        list.add(new LinkVo(1, "기본정보", defaultLink));
        list.add(new LinkVo(2, "양도소득세 개요", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2308&cntntsId=7707"));
        list.add(new LinkVo(2, "신고납부기한", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2309&cntntsId=7708"));
        list.add(new LinkVo(2, "세액계산 흐름도", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2310&cntntsId=7709"));
        list.add(new LinkVo(2, "장기보유특별공제율", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2311&cntntsId=7710"));
        list.add(new LinkVo(2, "세율", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2312&cntntsId=7711"));
        list.add(new LinkVo(2, "가산세", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2313&cntntsId=7712"));
        list.add(new LinkVo(1, "세액계산요령", defaultLink));
        list.add(new LinkVo(2, "실지거래가액에 의한 세액계산", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=12270&cntntsId=8639"));
        list.add(new LinkVo(2, "1세대1주택 고가주택", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=12271&cntntsId=8799"));
        list.add(new LinkVo(2, "기준시가 산정", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=12276&cntntsId=8801"));
        // This level-1 row has a real link, so getView shows its link area even though it uses the
        // subheading layout.
        list.add(new LinkVo(1, "거짓계약서비과세감면배제", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2316&cntntsId=7715"));
        list.add(new LinkVo(1, "양도신고서별제출증빙서류", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2317&cntntsId=7716"));
        list.add(new LinkVo(1, "주요서식", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=2319&bbsId=30016"));
        list.add(new LinkVo(1, "양도소득세법령적용가이드맵", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=40305&cntntsId=238916"));


        // 국세청 국세신고 주택세금 100문100답
        list.add(new LinkVo(0, "국세청 국세신고 주택세금 100문100답", defaultLink));
        list.add(new LinkVo(1, "드리는 말씀", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=6492&cntntsId=7925"));
        list.add(new LinkVo(1, "부동산3법 등 주요 개정내용", "https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=6493&cntntsId=7926"));
        // An empty link means this subheading only groups the level-2 rows below it and has no
        // tappable area.
        list.add(new LinkVo(1, "100문100답(양도소득세)", defaultLink));
        list.add(new LinkVo(2, "분양권관련", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=6495&bbsId=30642"));
        list.add(new LinkVo(2, "세율인상 관련", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=6496&bbsId=30643"));
        list.add(new LinkVo(2, "중과세율 적용 관련", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=6497&bbsId=30644"));
        list.add(new LinkVo(2, "장기보유특별공제 거주요건추가", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=6498&bbsId=30645"));
        list.add(new LinkVo(2, "1세대1주택 비과세", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=6499&bbsId=30646"));
        list.add(new LinkVo(2, "임대주택 공동명의", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=6500&bbsId=30647"));
        list.add(new LinkVo(2, "민간임대주택법 개정관련", "https://www.nts.go.kr/nts/na/ntt/selectNttList.do?mi=6501&bbsId=30648"));
    }

    /** 국세상담 Adapter : 0:대제목, 1:중제목, 2:상세정보 Adapter */
    private class LinkAdapter extends ArrayAdapter<LinkVo> {

        /**
         * The same instance as the activity's list, read by position in both getItemViewType and
         * getView.
         */
        private ArrayList<LinkVo> items;

        public LinkAdapter(Context context, int resource, ArrayList<LinkVo> items) {
            super(context, resource, items);
            this.items = items;
        }
        /** item layout 타입수(3: 0,1,2), 뷰 타입 id는 아이템 레벨 */
        @Override
        public int getViewTypeCount() {
            // Every value getItemViewType returns (0, 1 or 2) must be below this count, or
            // ListView cannot keep separate recycled views per layout.
            return 3;   // 레벨 0, 레벨1, 레벨2
        }
        /** 기본아답터는 1, 우리는 타입 3개(id:0, 1, 2)이므로 아이템 level에 따라
         * 각각의(아이템 레벨이 id가 되는) return값 적용([0:대제목], [1:중제목], [2:정보제목])  */
        @Override
        public int getItemViewType(int position) {
            // Any level other than 0 or 1, including negatives or values above 2, gets the level-2
            // layout; for example, level 5 gives type 2.
            switch (items.get(position).level){
                case 0:
                    return 0;
                case 1:
                    return 1;
                default:
                    return 2;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final LinkVo vo = items.get(position);

            // Inflation happens only when there is no recycled view. ListView only passes back a
            // convertView of the same view type, so a reused view already has the matching layout.
            if(convertView == null) {
                // This calls the enclosing activity's getSystemService, because the adapter is a
                // non-static inner class.
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // 뷰 타입에 따라 각각 다른 view 가 inflate
                if(getItemViewType(position) == 0) {    // 레벨0
                    convertView = vi.inflate(R.layout.items_link_0,parent,false);
                }
                else if(getItemViewType(position) == 1) {   // 레벨1
                    convertView = vi.inflate(R.layout.items_link_1,parent,false);
                }
                else if(getItemViewType(position) == 2) {   // 레벨2
                    convertView = vi.inflate(R.layout.items_link_2,parent,false);
                }
            }
            // 링크 세팅
            TextView tvTitle = convertView.findViewById(R.id.tv_title);
            tvTitle.setText(vo.title);

            // Like tv_title, ll_link must exist in all three row layouts. Visibility is set in
            // both branches because a recycled row may still carry the previous entry's state.
            LinearLayout linear = convertView.findViewById(R.id.ll_link);
            // An empty link hides the tappable area, so rows without a link cannot open a blank
            // page. A null link fails this check and stays visible.
            if("".equals(vo.link))
                linear.setVisibility(View.GONE);
            else
                linear.setVisibility(View.VISIBLE);

            // A new listener is attached on every bind, replacing the one from the row's previous
            // position, so a click always uses the vo captured for this position.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // intent(인텐트)
                    Intent intent = new Intent(LinkActivity.this, WebViewActivity.class);
                    // The title and URL are sent under the keys TITLE and LINK, so the receiving
                    // activity has to read those exact names.
                    intent.putExtra("TITLE", vo.title);
                    intent.putExtra("LINK", vo.link);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }


}
