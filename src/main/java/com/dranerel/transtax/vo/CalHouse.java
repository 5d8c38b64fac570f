package com.dranerel.transtax.vo;

import com.dranerel.transtax.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Holds the inputs and every intermediate and formatted result of one house transfer-tax
 * calculation. doCal fills the d* and sVal* fields in place.
 */
public class CalHouse {
	// 입력값 처음 받은 주요 elements
	public String kindObject = "주택";
	public String sellDate = "", buyDate = "";
	public double orgSellPrice = 0, orgSellCost = 0, orgBuyPrice = 0, orgBuyCost = 0; 
	public double orgSellDiff = 0;
	public double d2SellPrice = 0, d3BuyPrice = 0;
	public double d4TotalCost = 0;
	public double d5SellDiff = 0;
	public double d6SpecialRemove = 0, d6SpecialRemoveRate = 0;
	public double d7Income = 0; 	
	public double d8Remove250 = 0;
	public double d9TaxStandard = 0;
	public double d10TaxRate = 0;
	public double d101NujinGongje = 0;
	public double d11ResultTax = 0, d12JiKyoTax = 0, d13TotalSum = 0;
	public double d14NetIncome = 0;
	
	// 아래는 결과 프린트 정보
	public String sName1 = "조건", sName2 = "양도가액", sName3 = "취득가액", sName4 = "필요경비", sName5 = "양도차익";
	public String sName6 = "장기보유특별공제", sName61 = "공제율";
	public String sName7 = "양도소득금액", sName8 = "기본공제액";
	public String sName9 = "과세표준", sName10 = "세율", sName101 = "누진공제", sName11 = "산출세액";
	public String sName12 = "지방소득세", sName13 = "세금합계";
	public String sName14 = "손익";
	public String sVal1 = "", sVal2 = "", sVal3 = "", sVal4 = "", sVal5 = "";
	public String sVal6 = "", sVal61 = "";
	public String sVal7 = "", sVal8 = "", sVal9 = "", sVal10 = "";
	public String sVal101 = "", sVal11 = "", sVal12 = "", sVal13 = "", sVal14 = "";
	
	// 중요! 아래는 세금 신고를 위해 필요한 입력값들
	public int ownerQty = 1; // 양도자수 1명 2명
	public boolean bRemove250 = false; // 기본공제 250만원 적용 여부
	public int houseQty = 1; // 주택수 . 0. 나대지 .1. 1세대1주택 .2. 2주택 , 3. 3주택이상
	public boolean bJojungArea = false; // 조정대상지역 여부
	public int liveCondition = 1; // 거주 조건
	public int liveYear = 2; // 거주연수
	public int sellYear = 1900_01_01;
	public double noTaxAmount = 12_0000_0000; // 비과세금액, 현재 12억
	TaxProcessEnum taxProcess = TaxProcessEnum.TAXPROCESS_GENERAL;
	public String specialRemoveCalOption = "4040"; // 보유/거주 에 4%,4% 공제율
	
	public CalHouse() {}
	
	public CalHouse(String kindObject, String sellDate, double sellPrice, double sellCost, String buyDate, double buyPrice,
			double buyCost, int ownerQty, boolean bRemove250, int houseQty, boolean bJojungArea,
			int liveCondition, int liveYear ) {
		this.kindObject = kindObject;
		this.orgSellPrice = sellPrice;
		this.orgSellCost = sellCost;
		this.orgBuyPrice = buyPrice;
		this.orgBuyCost = buyCost;
		
		this.sellDate = sellDate;
		this.d2SellPrice = sellPrice;
		this.buyDate = buyDate;
		this.d3BuyPrice = buyPrice;
		this.d4TotalCost = sellCost + buyCost ;
		
		this.ownerQty =  ownerQty; // 양도자수 1명 2명
		this.bRemove250 = bRemove250; // 기본공제 250만원 적용 여부
		this.houseQty = houseQty; // 주택수 . 0. 나대지 .1. 1세대1주택 .2. 2주택 , 3. 3주택이상
		this.bJojungArea = bJojungArea; // 조정대상지역 여부
		this.liveCondition = liveCondition; // 거주 조건
		this.liveYear = liveYear; // 거주연수		
	}
	
	/**
	 * 세금 계산을 시작하는 최초 진입점
	 * @return String 입력 오류나 비과세 안내 메시지, 정상 계산시 빈 문자열
	 * @throws ParseException
	 */
	public String doCal() throws ParseException {
		// A positive result means the sale date is after the purchase date. A zero or negative
		// span is rejected below, before any result is set.
		long dDiff = Utils.getDifferDays(this.buyDate, this.sellDate);
		long lYundal = Utils.getYundalCount(buyDate, sellDate);
		// Subtracts the Utils.getYundalCount value before dividing by 365. The holding years
		// therefore rest on this adjusted day count.
		dDiff = dDiff - lYundal;

		// 양도일 기준으로 비과세 금액 결정
		this.sellYear = Integer.parseInt(sellDate.replace("-", ""));
		// sellYear holds the whole sale date as yyyyMMdd, for example "2021-12-08" becomes
		// 20211208. sellDate must be digits and dashes only, or parseInt throws.
		if (this.sellYear >= 20211208) {
			this.noTaxAmount = 12_0000_0000; // 21.12.8 양도분부터 12억
		} else
			this.noTaxAmount = 9_0000_0000;

		if (dDiff <= 0)
			return "취득일 양도일 날짜를 확인하세요";
		double dYear = dDiff / 365.0; // 보유일수를 365로 나눈 보유연수
		int yearFloor = (int) Math.floor(dYear); // 정수 보유연수
		
		// 거주 연수가 보유연수 보다 길어서는 안됨
		if (liveYear > dYear)
			return "거주:"+liveYear+"년 보유:"+yearFloor+"년 \n거주연수가 보유연수보다 큽니다";
		
		// 공동명의면 1인분으로 나눠서 계산
		if (this.ownerQty == 2) {
			// Only the d2/d3/d4 copies are halved. The org* fields keep the full amounts, so
			// isHighPriceHouse still tests the whole sale price. A second doCal call halves again
			// and appends to sName5 again, so each instance is calculated once.
			d2SellPrice /= 2.0;	d3BuyPrice /= 2.0; d4TotalCost /= 2.0;
		}		
		
		// 기본공제 250만원
		if (bRemove250) {
			d8Remove250 = 250_0000;
		}
		
		// d5 양도차익
		orgSellDiff = d5SellDiff = d2SellPrice - d3BuyPrice - d4TotalCost;
		
		// 비과세 요건을 갖춘 고가주택은 비과세 금액 초과분 비율만큼만 과세
		if (isHighPriceHouse() && isNoTaxHouse(dYear)) {
			// Taxes only the share of the price above the exemption. Example: price 15억, limit
			// 12억, gain 3억 gives 3억 × 3/15 = 6천만. The ratio uses the full price even when the gain
			// is per owner.
			d5SellDiff = d5SellDiff * (orgSellPrice-noTaxAmount)/orgSellPrice;
		}

		// 부동산 양도유형을 결정하는 process (중과세인지 비과세인지 혹은 나대지인지 등)
		if (this.houseQty == 0) { // 나대지
			// taxProcess starts as GENERAL. Any case not matched below, including houseQty above
			// 3, stays general.
			taxProcess = TaxProcessEnum.TAXPROCESS_NOTAX;
		} else if (this.houseQty == 1) { // 1세대1주택
			// The same requirement that decides the high-price share above.
			if (isNoTaxHouse(dYear))
				taxProcess = TaxProcessEnum.TAXPROCESS_NOTAX;
		} else if (this.houseQty == 2) {
			if (bJojungArea) {
				// The later cut-off is tested first, so 2021-06-01 and after gets HEAVY21. Sales
				// from 2018-04-01 get HEAVY2. Earlier sales stay general.
				if (Utils.getDifferDays("2021-06-01", sellDate) >= 0)
					taxProcess = TaxProcessEnum.TAXPROCESS_HEAVY21;
				else if (Utils.getDifferDays("2018-04-01", sellDate) >= 0)
					taxProcess = TaxProcessEnum.TAXPROCESS_HEAVY2;
				
				// This runs after the heavy choice and overrides it. Sales from 2019-12-17 up to
				// 2020-06-29 with more than 10 years held go back to general.
				if ( (Utils.getDifferDays("2019-12-17", sellDate) >= 0)&&
						(Utils.getDifferDays("2020-06-30", sellDate) < 0) ) {
					if (dYear>10.0) // 10년 초과 보유시 일반과세
						taxProcess = TaxProcessEnum.TAXPROCESS_GENERAL;
				}				
			}
		} else if (this.houseQty == 3) {
			if (bJojungArea) {			
				if (Utils.getDifferDays("2021-06-01", sellDate) >= 0)
					taxProcess = TaxProcessEnum.TAXPROCESS_HEAVY31;
				else if (Utils.getDifferDays("2018-04-01", sellDate) >= 0)
					taxProcess = TaxProcessEnum.TAXPROCESS_HEAVY3;
				if ( (Utils.getDifferDays("2019-12-17", sellDate) >= 0)&&
						(Utils.getDifferDays("2020-06-30", sellDate) < 0) ) {
					if (dYear>10.0) // 10년 초과 보유시 일반과세
						taxProcess = TaxProcessEnum.TAXPROCESS_GENERAL;
				}
			}
		}

		// 양도유형별 장기보유특별공제율과 중과 가산세율 결정
		double taxInc = 0.2;
		// taxInc starts at 0.2, and HEAVY3 and HEAVY21 keep that value. HEAVY31 sets 0.3 and falls
		// through to the same break. Any positive taxInc also drops the long-term deduction to
		// zero.
		switch (taxProcess) {
		case TAXPROCESS_GENERAL: // 일반과세
			if   (sellYear >= 20190101) {
				d6SpecialRemoveRate = getSpecialDeduction30in15Year(dYear);
			} else
				d6SpecialRemoveRate = getSpecialDeduction30in10Year(dYear);
			taxInc = 0;
			break;
		case TAXPROCESS_NOTAX: // 1세대1주택-고가주택 양도세 계산
			if (isHighPriceHouse()) {
				// A NOTAX case below the price limit returns a message here. The d* and sVal*
				// results are then left unset.
				if (sellYear >= 20210101) {
					// 21.1.1 이후 양도분. 2년이상 거주시 보유/거주 공제 합산
					if (liveYear >= 2)
						if (specialRemoveCalOption.equals("4321040"))
							d6SpecialRemoveRate = getSpecialDeduction4321040in10Year(dYear, liveYear);
						else
							d6SpecialRemoveRate = getSpecialDeduction4040in10Year(dYear, liveYear);
					else d6SpecialRemoveRate = getSpecialDeduction30in15Year(dYear);
				}
				else if (sellYear >= 20200101) {
					if (liveYear >= 2) d6SpecialRemoveRate = getSpecialDeduction80in10Year(dYear);
					else d6SpecialRemoveRate = getSpecialDeduction30in15Year(dYear);
				} else	{
					d6SpecialRemoveRate = getSpecialDeduction80in10Year(dYear);
				}
				taxInc = 0;
			}
			 else return "양도소득세 비과세 입니다";
			break;
		case TAXPROCESS_HEAVY2: // 2주택 중과 10% 가산
			taxInc = 0.1;
			break;
		case TAXPROCESS_HEAVY31: // 21년 3주택 중과 30% 가산
			taxInc = 0.3;
		case TAXPROCESS_HEAVY3: // 18년 3주택 중과
		case TAXPROCESS_HEAVY21: // 21년 2주택 중과
			break;
		default:
			taxInc = 0;
			break;
		}
		
		// 6 장기보유특별공제액
		d6SpecialRemove = d5SellDiff * d6SpecialRemoveRate;
		// 중과세 대상이면 장기보유특별공제 배제
		if (taxInc > 0)	d6SpecialRemove = 0;
		
		// 7 양도소득금액
		d7Income = d5SellDiff - d6SpecialRemove;
		// 9 과세표준	
		d9TaxStandard = d7Income - d8Remove250;
		// A zero or negative gain, or an income below the basic deduction, gives a zero tax base.
		// This keeps the rate lookup and deduction at the lowest band.
		if (d5SellDiff <= 0 || d9TaxStandard < 0) d9TaxStandard = 0; 
		
		double shortTermRate, basicRate;
		String shortTermRateText, basicRateText;
		// 단기보유 세율
		if (this.sellYear >= 20210601) {
			// Short-term rates: from 2021-06-01, under 1 year is 70% and under 2 years is 60%.
			// Before that, only under 1 year counts, at 40%.
			if (dYear < 1.0) shortTermRate = 0.7;
			else if (dYear < 2.0) shortTermRate = 0.6;
			else shortTermRate = 0;
		} else {
			if (dYear < 1.0) shortTermRate = 0.4;
			else shortTermRate = 0;
		}

		shortTermRateText = (int)Math.floor(shortTermRate*100)+"%";
		// 기본세율 + 중과 가산세율
		basicRate = getTaxRate(this.sellYear, d9TaxStandard, dYear) + taxInc;
		if (taxInc > 0) basicRateText = (int)Math.floor(getTaxRate(this.sellYear, d9TaxStandard, dYear)*100)+"+"+(int)Math.floor(taxInc*100)+"%"; 
		else  basicRateText = (int)Math.floor(getTaxRate(this.sellYear, d9TaxStandard, dYear)*100)+"%";
		
		// 단기보유 세율과 비교해서 높은 세율 적용
		if (shortTermRate>=basicRate) {
			// The higher of the short-term rate and the basic rate plus surcharge wins. A tie goes
			// to the short-term rate and its label. 누진공제액 applies only to the basic rate.
			d10TaxRate = shortTermRate;
			sVal10 = shortTermRateText;
			d101NujinGongje = 0;
		}
		else {
			d10TaxRate = basicRate;
			sVal10 = basicRateText;
			d101NujinGongje = getTaxRateNextRemove(d9TaxStandard);
		}

		// 11 산출세액, 12. 지방소득세, 13 세금합계
		d11ResultTax = d9TaxStandard * d10TaxRate - d101NujinGongje; // 계산된 세율과 누진공제액
		// Local income tax is 10% of the computed tax.
		d12JiKyoTax = d11ResultTax * 0.1; // 지방소득세
		d13TotalSum = d11ResultTax + d12JiKyoTax; // 세금 총합계

		// 14 손익
		d14NetIncome = orgSellDiff - d13TotalSum;

		DecimalFormat formatter = new DecimalFormat("#,###");
		if (this.ownerQty == 1) {			
			sVal1 = "단독명의 양도세";
		} else {
			sVal1 = "공동명의 중 1인분 양도세";			
		}
		sVal2 = formatter.format(this.d2SellPrice)+"원";
		sVal3 = formatter.format(this.d3BuyPrice)+"원"; 
		sVal4 = formatter.format(this.d4TotalCost)+"원";

		
		
		sVal5 = formatter.format(orgSellDiff)+"원";
		// The values differ only when the high-price ratio above was applied.
		if (orgSellDiff != d5SellDiff) {
			sName5 += "\n과세대상 양도차익";
			sVal5 += "\n" + formatter.format(d5SellDiff)+"원";
		}
		sVal6 = formatter.format(d6SpecialRemove)+"원";
		sVal61 = yearFloor+"년보유,"+liveYear+"년거주," + (int)Math.floor(d6SpecialRemoveRate*100) +"%";
		sVal7 = formatter.format(d7Income)+"원";		
		sVal8 = formatter.format(d8Remove250)+"원";		 // 기본공제 250
		sVal9 = formatter.format(d9TaxStandard)+"원";
		sVal101 = "(-) " + formatter.format(d101NujinGongje) + "원";
		sVal11 = formatter.format(d11ResultTax)+"원";
		sVal12 = formatter.format(d12JiKyoTax)+"원";
		sVal13 = formatter.format(d13TotalSum)+"원";
		sVal14 = formatter.format(d14NetIncome)+"원";

		
		return "";
		
	}

	/**
	 * 고가주택 여부 체크하기
	 * @return boolean 고가주택인지 여부
	 */
	public boolean isHighPriceHouse() {
		// A price equal to noTaxAmount does not count as high-priced. Call this after doCal has
		// set noTaxAmount for the sale date.
		return (orgSellPrice > noTaxAmount) ? true : false;

	}

	/**
	 * 1세대1주택 비과세 요건 충족 여부
	 * @param dYear 양도시 해당 주택의 보유기간 (거주기간 아님)
	 * @return bool 비과세 요건 충족 여부 true, false
	 */
	public boolean isNoTaxHouse(double dYear) throws ParseException {
		boolean bCheckTax = false; // 비과세 요건 충족 여부
		if ( houseQty == 0) {
			bCheckTax = true;
		} else if (houseQty == 1) {
			if (bJojungArea) {
				if (liveYear >= 2 || (dYear >= 2.0 && Utils.getDifferDays("2017-08-02", buyDate) <= 0)) {
					bCheckTax = true;
				}
			} else {
				// In a regulated area residence counts, and 2 years held only for a house bought by
				// 2017-08-02. Elsewhere, 2 years of residence or 2 years held is enough.
				if (liveYear >= 2 || dYear >= 2) {
					bCheckTax = true;
				}
			}
		}
		return bCheckTax;
	}
	

	/**
	 * 과세표준 구간별 기본세율 반환
	 * @param sellYear 양도일(yyyyMMdd)
	 * @param taxStandard 과세 표준
	 * @param dYear 보유 연수
	 * @return 기본세율
	 */
	public double getTaxRate(int sellYear, double taxStandard, double dYear) {
		// Only taxStandard affects the result. The bands must match those in getTaxRateNextRemove.
		double rate;

		if (taxStandard <= 1200_0000) { // 1200만원 이하 6%
			rate = 0.06;
		} else if (taxStandard <= 4600_0000) { // 4600만원 이하
			rate = 0.15;
		} else if (taxStandard <= 8800_0000) {
			rate = 0.24; 
		} else if (taxStandard <= 1_5000_0000) {
			rate = 0.35;
		} else if (taxStandard <= 3_0000_0000) {
			rate = 0.38;
		} else if (taxStandard <= 5_0000_0000) {
			rate = 0.4;
		} else if (taxStandard <= 10_0000_0000) {
			rate = 0.42;
		} else {
			rate = 0.45;
		}
		
		return rate;
	}

	/**
	 * 보유 10년 최대 30% 장기보유특별공제율
	 * 
	 * @param dYear 보유 연수
	 * @return double 공제율 반환함
	 */
	public double getSpecialDeduction30in10Year(double dYear) {
		double d = 0;
		if (dYear >= 10)
			d = 0.3;
		else if (dYear >= 9)
			d = 0.27;
		else if (dYear >= 8)
			d = 0.24;
		else if (dYear >= 7)
			d = 0.21;
		else if (dYear >= 6)
			d = 0.18;
		else if (dYear >= 5)
			d = 0.15;
		else if (dYear >= 4)
			d = 0.12;
		else if (dYear >= 3)
			d = 0.1;
		return d;
	}

	/**
	 * 보유 15년 최대 30% 장기보유특별공제율
	 * 
	 * @param dYear 보유 연수
	 * @return double 공제율 반환함
	 */
	public double getSpecialDeduction30in15Year(double dYear) {
		double d = 0; 
		if (dYear >= 15)
			d = 0.3;
		else if (dYear >= 14)
			d = 0.28;
		else if (dYear >= 13)
			d = 0.26;
		else if (dYear >= 12)
			d = 0.24;
		else if (dYear >= 11)
			d = 0.22;
		else if (dYear >= 10)
			d = 0.2;
		else if (dYear >= 9)
			d = 0.18;
		else if (dYear >= 8)
			d = 0.16;
		else if (dYear >= 7)
			d = 0.14;
		else if (dYear >= 6)
			d = 0.12;
		else if (dYear >= 5)
			d = 0.1;
		else if (dYear >= 4)
			d = 0.08;
		else if (dYear >= 3)
			d = 0.06;
		return d;
	}
	
	// 보유 10년 최대 80% 공제율
	public double getSpecialDeduction80in10Year(double dYear) {
		double d = 0;
		if (dYear >= 10)
			d = 0.8;
		else if (dYear >= 9)
			d = 0.72;
		else if (dYear >= 8)
			d = 0.64;
		else if (dYear >= 7)
			d = 0.56;
		else if (dYear >= 6)
			d = 0.48;
		else if (dYear >= 5)
			d = 0.40;
		else if (dYear >= 4)
			d = 0.32;
		else if (dYear >= 3)
			d = 0.24;
		return d;
	}
	
	/**
	 * 보유 10년 최대 40% + 거주 10년 최대 40% 공제율
	 * 
	 * @param dYear 보유 연수
	 * @param liveYear 거주 연수
	 * @return 공제율
	 */
	public double getSpecialDeduction4040in10Year(double dYear, int liveYear) {
		double d = 0, dLive;
		if (dYear >= 10)	d = 0.4;
		else if (dYear >= 9) d = 0.36;
		else if (dYear >= 8) d = 0.32;
		else if (dYear >= 7) d = 0.28;
		else if (dYear >= 6) d = 0.24;
		else if (dYear >= 5) d = 0.20;
		else if (dYear >= 4) d = 0.16;
		else if (dYear >= 3) d = 0.12;
		
		// 장기거주분 add
		if (liveYear >= 10) dLive = 0.4;
		else if (liveYear >= 9) dLive = 0.36;
		else if (liveYear >= 8) dLive = 0.32;
		else if (liveYear >= 7) dLive = 0.28;
		else if (liveYear >= 6) dLive = 0.24;
		else if (liveYear >= 5) dLive = 0.20;
		else if (liveYear >= 4) dLive = 0.16;
		else if (liveYear >= 3) dLive = 0.12;
		else if (liveYear >= 2) {
			// Two years of residence adds 8% only when the house was held 3 years or more.
			if (dYear >= 3) dLive = 0.08;
			else dLive = 0;
		} else dLive = 0;

		// The total is at most 0.4 + 0.4 = 0.8.
		return d + dLive;
	}

	public double getSpecialDeduction4321040in10Year(double dYear, int liveYear) {
		double d = 0, dLive;
		// 양도차익 5억미만, 5-10억, 10-20억, 20억초과 구간별 보유공제율
		if (orgSellDiff < 5_0000_0000) {
			if (dYear >= 10) d = 0.4;
			else if (dYear >= 9) d = 0.36;
			else if (dYear >= 8) d = 0.32;
			else if (dYear >= 7) d = 0.28;
			else if (dYear >= 6) d = 0.24;
			else if (dYear >= 5) d = 0.20;
			else if (dYear >= 4) d = 0.16;
			else if (dYear >= 3) d = 0.12;
		} else if (orgSellDiff < 10_0000_0000) {
			if (dYear >= 10) d = 0.3;
			else if (dYear >= 9) d = 0.27;
			else if (dYear >= 8) d = 0.24;
			else if (dYear >= 7) d = 0.21;
			else if (dYear >= 6) d = 0.18;
			else if (dYear >= 5) d = 0.15;
			else if (dYear >= 4) d = 0.12;
			else if (dYear >= 3) d = 0.09;
		} else if (orgSellDiff < 20_0000_0000) {
			if (dYear >= 10) d = 0.2;
			else if (dYear >= 9) d = 0.18;
			else if (dYear >= 8) d = 0.16;
			else if (dYear >= 7) d = 0.14;
			else if (dYear >= 6) d = 0.12;
			else if (dYear >= 5) d = 0.10;
			else if (dYear >= 4) d = 0.08;
			else if (dYear >= 3) d = 0.06;
		} else {
			if (dYear >= 10) d = 0.1;
			else if (dYear >= 9) d = 0.09;
			else if (dYear >= 8) d = 0.08;
			else if (dYear >= 7) d = 0.07;
			else if (dYear >= 6) d = 0.06;
			else if (dYear >= 5) d = 0.05;
			else if (dYear >= 4) d = 0.04;
			else if (dYear >= 3) d = 0.03;
		}

		// 장기거주분
		if (liveYear >= 10)
			dLive = 0.4;
		else if (liveYear >= 9)
			dLive = 0.36;
		else if (liveYear >= 8)
			dLive = 0.32;
		else if (liveYear >= 7)
			dLive = 0.28;
		else if (liveYear >= 6)
			dLive = 0.24;
		else if (liveYear >= 5)
			dLive = 0.20;
		else if (liveYear >= 4)
			dLive = 0.16;
		else if (liveYear >= 3)
			dLive = 0.12;
		else if (liveYear >= 2) {
			if (dYear >= 3) dLive = 0.08;
			else dLive = 0;
		} else
			dLive = 0;

		return d + dLive;
	}

	public double getTaxRateNextRemove(double taxStandard) { // 양도세계산시 누진공제액
		double d = 0;
		// tax = base × rate − this deduction. Example: base 1억 is taxed at 35%, so 3500만 − 1490만 =
		// 2010만, the same as summing each band.
		if (taxStandard <= 1200_0000)
			d = 0;
		else if (taxStandard <= 4600_0000)
			d = 108_0000;
		else if (taxStandard <= 8800_0000)
			d = 522_0000;
		else if (taxStandard <= 1_5000_0000)
			d = 1490_0000;
		else if (taxStandard <= 3_0000_0000)
			d = 1940_0000;
		else if (taxStandard <= 5_0000_0000)
			d = 2540_0000;
		else if (taxStandard <= 10_0000_0000)
			d = 3540_0000;
		else
			d = 6540_0000;

		return d;
	}
}
